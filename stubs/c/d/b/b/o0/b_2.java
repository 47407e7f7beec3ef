// Stand-in for the short-named media player library (a renderer, not rebuilt): a track selector; there are no tracks to select.
package c.d.b.b.o0;

public class b_2 {
}
