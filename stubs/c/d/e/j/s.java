// Replacement for the short-named database value listener: b(snapshot) a value, a(error) an error.
package c.d.e.j;

public interface s {
    void b(a_2 snapshot);

    void a(b_2 error);
}
