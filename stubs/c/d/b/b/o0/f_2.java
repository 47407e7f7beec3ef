// Stand-in for the short-named media player library (a renderer, not rebuilt): track selections, never filled.
package c.d.b.b.o0;

public class f_2 {
}
