// Replacement for the short-named value registration: a listener on the spec's path of a repo.
package c.d.e.j.w;

import c.d.e.j.g_2;
import c.d.e.j.s;

public class r0 {
    public final g_2 repo;
    public final s listener;
    public final String spec;

    public r0(g_2 repo, s listener, String spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }
}
