// Stand-in for the short-named media player library (a renderer, not rebuilt): playback parameters, never set.
package c.d.b.b;

public class w {
}
