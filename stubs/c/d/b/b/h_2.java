// Stand-in for the short-named media player library (a renderer, not rebuilt): a playback error, with its cause.
package c.d.b.b;

public class h_2 extends Exception {
    public h_2(Throwable cause) {
        super(cause);
    }
}
