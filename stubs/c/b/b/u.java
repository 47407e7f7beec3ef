// Replacement for the short-named Volley error; keeps the message of Volley's own error.
package c.b.b;

import com.android.volley.VolleyError;

public class u extends VolleyError {
    public u(VolleyError error) {
        super(error.getMessage(), error);
    }
}
