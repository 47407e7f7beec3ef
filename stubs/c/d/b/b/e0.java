// Stand-in for the short-named media player library (a renderer, not rebuilt): a timeline, never filled.
package c.d.b.b;

public class e0 {
}
