// Stand-in for the short-named media player library (a renderer, not rebuilt): a renderers factory; nothing is rendered.
package c.d.b.b;

public class g_2 {
    public g_2(android.content.Context context) {
    }
}
