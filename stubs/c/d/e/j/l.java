// Replacement for the short-named single-value listener: it removes itself from its query, then
// hands the first delivery on, so it delivers once.
package c.d.e.j;

public class l implements s {
    private final n query;
    private final s listener;

    public l(n query, s listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void b(a_2 snapshot) {
        query.removeEventListener(this);
        listener.b(snapshot);
    }

    @Override
    public void a(b_2 error) {
        query.removeEventListener(this);
        listener.a(error);
    }
}
