// Replacement for the short-named downloader library: the HTTP client, which opens a URL with the
// configured timeouts and user agent.
package c.c.l;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
    public HttpURLConnection connect(String url) throws IOException {
        c.c.m.a_2 config = c.c.m.a_2.f;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(config.a);
        connection.setConnectTimeout(config.b);
        connection.setRequestProperty("User-Agent", config.c);
        return connection;
    }
}
