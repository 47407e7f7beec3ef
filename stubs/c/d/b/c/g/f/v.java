// Holder of the process's one media cache (c_4), set by the player screen on first use.
package c.d.b.c.g.f;

import c.d.b.b.q0.a0.o;

public class v {
    public static o c_4;
}
