// Replacement for the short-named Volley JSON-array GET; hands on to Volley's JsonArrayRequest.
package c.b.b.w;

import c.b.b.q;
import c.b.b.u;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

public class g_2 extends JsonArrayRequest {
    public g_2(String url, final q.b_2 listener, final q.a_2 errorListener) {
        super(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                listener.a(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.a(new u(error));
            }
        });
    }
}
