// Stand-in for the short-named media player library (a renderer, not rebuilt): a load control; the whole media is read at once.
package c.d.b.b;

public class e_2 {
}
