// Stand-in for the short-named media player library (a renderer, not rebuilt): a looping media source; as
// nothing plays, it is its source read once.
package c.d.b.b.m0;

public class j_2 {
    public final h_2 source;

    public j_2(h_2 source, int loopCount) {
        this.source = source;
    }
}
