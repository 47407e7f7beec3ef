// Replacement for the short-named database reference: c(path) is a child reference.
package c.d.e.j;

public class d_2 extends n {
    d_2(g_2 repo, String path) {
        super(repo, path);
    }

    public d_2 c(String child) {
        return new d_2(a, path.isEmpty() ? child : path + "/" + child);
    }
}
