// Stand-in for the short-named media player library (a renderer, not rebuilt): a cache evictor given no size bound, so it keeps every entry.
package c.d.b.b.q0.a0;

public class m {
}
