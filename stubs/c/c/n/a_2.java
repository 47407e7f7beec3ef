// Replacement for the short-named downloader library: a download. d(listener) starts it in the
// background: it writes to a temporary file beside the target, told to k as it goes, then renames
// it and tells the listener, or tells it the error.
package c.c.n;

import c.c.OnDownloadListener;
import c.c.OnProgressListener;
import c.c.i.b_2;
import c.c.j.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class a_2 {
    public final d_2 request;
    public OnProgressListener k;

    public a_2(d_2 request) {
        this.request = request;
    }

    public void d(final OnDownloadListener listener) {
        final b_2 executors = c.c.i.a_2.a().a;
        executors.b.execute(new Runnable() {
            @Override
            public void run() {
                Store store = c.c.m.a_2.f.e;
                File temp = new File(request.dirPath, request.fileName + ".temp");
                store.put(temp.getPath(), System.currentTimeMillis());
                try {
                    HttpURLConnection connection = c.c.m.a_2.f.d.connect(request.url);
                    if (connection.getResponseCode() >= 400) {
                        throw new IOException("Response code " + connection.getResponseCode() + " for " + request.url);
                    }
                    final long total = connection.getContentLengthLong();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final long current = done;
                            executors.c.execute(new Runnable() {
                                @Override
                                public void run() {
                                    if (k != null) {
                                        k.onProgress(current, total);
                                    }
                                }
                            });
                        }
                    }
                    if (!temp.renameTo(new File(request.dirPath, request.fileName))) {
                        throw new IOException("Can't write " + request.fileName);
                    }
                    store.remove(temp.getPath());
                    executors.c.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadComplete();
                        }
                    });
                } catch (final IOException e) {
                    executors.c.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e.toString());
                        }
                    });
                }
            }
        });
    }
}
