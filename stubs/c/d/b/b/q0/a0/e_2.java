// Stand-in for the short-named media player library (a renderer, not rebuilt): the caching data-source
// factory: a URL is read from the cache, or from upstream into the cache first.
package c.d.b.b.q0.a0;

import android.net.Uri;

import c.d.b.b.q0.l;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class e_2 {
    public final o cache;
    private final l upstream;

    public e_2(o cache, l upstream) {
        this.cache = cache;
        this.upstream = upstream;
    }

    public InputStream open(Uri uri) throws IOException {
        File cached = cache.file(uri.toString());
        if (!cached.exists()) {
            cached.getParentFile().mkdirs();
            File part = new File(cached.getPath() + ".part");
            try (InputStream in = upstream.open(uri); OutputStream out = new FileOutputStream(part)) {
                in.transferTo(out);
            }
            if (!part.renameTo(cached)) {
                throw new IOException("Can't write " + cached);
            }
        }
        return new FileInputStream(cached);
    }
}
