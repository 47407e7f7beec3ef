// Stand-in for the short-named media player library (a renderer, not rebuilt): a media source: the media at
// a URI, read through a data-source factory.
package c.d.b.b.m0;

import android.net.Uri;

import c.d.b.b.j0.c_2;
import c.d.b.b.q0.a0.e_2;

public class h_2 {
    public final Uri uri;
    public final e_2 dataSourceFactory;

    public h_2(Uri uri, e_2 dataSourceFactory, c_2 extractorsFactory, int minLoadableRetryCount,
               Object eventHandler, int continueLoadingCheckIntervalBytes, Object eventListener, Object customCacheKey) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
