// Stand-in for the short-named media player library (a renderer, not rebuilt): the player's event listener b_2.
package c.d.b.b;

import c.d.b.b.m0.u;
import c.d.b.b.o0.f_2;

public interface y {
    interface b_2 {
        void B(boolean isLoading);

        void C(w parameters);

        void b(boolean playWhenReady, int playbackState);

        void n();

        void y(u trackGroups, f_2 trackSelections);

        void c(boolean isLoading);

        void d(int state);

        void j(e0 timeline, Object manifest, int reason);

        void k(int repeatMode);

        void l(h_2 error);
    }
}
