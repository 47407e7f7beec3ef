// Stand-in for the short-named media player library (a renderer, not rebuilt): track groups, never filled.
package c.d.b.b.m0;

public class u {
}
