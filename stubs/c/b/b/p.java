// Replacement for the short-named Volley request queue; hands on to Volley's RequestQueue.
// Setting: when the system property api.base is set, https://<any host>/<path> is sent to
// <api.base>/<path>, so that the app can be pointed at a server on this machine.
package c.b.b;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class p extends RequestQueue {
    public p(Context context) {
        super(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String url) {
                String base = System.getProperty("api.base");
                return base == null ? url : url.replaceFirst("^https://[^/]+", base);
            }
        })));
    }

    public void a(Request<?> request) {
        add(request);
    }
}
