// Stand-in for the short-named media player library (a renderer, not rebuilt): the player. It draws no
// picture: after a(...) it reports state 2 (buffering), then reads the whole media from the
// source's URL through the data-source factories it was given and reports state 3 (ready), or the
// error through l(...). b.U(...) sets play-when-ready, which b0() reads.
package c.d.b.b;

import android.os.Handler;
import android.os.Looper;

import c.d.b.b.m0.h_2;
import c.d.b.b.m0.j_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d0 {
    public final Core b = new Core();

    public d0(g_2 renderersFactory, c.d.b.b.o0.b_2 trackSelector, e_2 loadControl, Object drmSessionManager) {
    }

    public boolean b0() {
        return b.playWhenReady;
    }

    public void a(j_2 looping, boolean resetPosition, boolean resetState) {
        final h_2 source = looping.source;
        final Handler mainThread = new Handler(Looper.getMainLooper());
        report(mainThread, 2);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream media = source.dataSourceFactory.open(source.uri)) {
                    media.transferTo(OutputStream.nullOutputStream());
                    report(mainThread, 3);
                } catch (final IOException e) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            for (y.b_2 listener : b.listeners) {
                                listener.l(new c.d.b.b.h_2(e));
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private void report(Handler mainThread, final int state) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                for (y.b_2 listener : b.listeners) {
                    listener.b(b.playWhenReady, state);
                }
            }
        });
    }

    public class Core {
        public final List<y.b_2> listeners = new CopyOnWriteArrayList<>();
        boolean playWhenReady;

        public void U(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
        }

        public void h0(y.b_2 listener) {
            listeners.add(listener);
        }
    }
}
