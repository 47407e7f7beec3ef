// Replacement for the short-named downloader library: a() readies it, making its executors.
package c.c.m;

public class b_2 {
    public static void a() {
        c.c.i.a_2.a();
    }
}
