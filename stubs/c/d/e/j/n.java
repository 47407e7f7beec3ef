// Replacement for the short-named database query: a its repo, b() its spec (the path), a(...) adds
// a registration.
package c.d.e.j;

import c.d.e.j.w.r0;

public class n {
    public final g_2 a;
    final String path;

    n(g_2 repo, String path) {
        this.a = repo;
        this.path = path;
    }

    public String b() {
        return path;
    }

    public void a(r0 registration) {
        a.add(registration);
    }

    public void removeEventListener(s listener) {
        a.remove(listener);
    }
}
