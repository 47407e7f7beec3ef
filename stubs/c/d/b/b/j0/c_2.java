// Stand-in for the short-named media player library (a renderer, not rebuilt): an extractors factory; nothing is extracted.
package c.d.b.b.j0;

public class c_2 {
}
