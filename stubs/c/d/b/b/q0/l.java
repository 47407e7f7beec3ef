// Stand-in for the short-named media player library (a renderer, not rebuilt): the upstream data-source
// factory: it opens a URL with the given user agent.
package c.d.b.b.q0;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class l {
    private final String userAgent;

    public l(Context context, String userAgent) {
        this.userAgent = userAgent;
    }

    public InputStream open(Uri uri) throws IOException {
        URLConnection connection = new URL(uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() >= 400) {
            throw new IOException("Response code " + ((HttpURLConnection) connection).getResponseCode() + " for " + uri);
        }
        return connection.getInputStream();
    }
}
