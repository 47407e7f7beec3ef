// Stand-in for the short-named Mobile Ads request, made from its builder a_2.
package c.d.b.c.a;

public class c_2 {
    public c_2(a_2 builder, Object unused) {
    }

    public static class a_2 {
    }
}
