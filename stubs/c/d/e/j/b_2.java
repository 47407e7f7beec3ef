// Replacement for the short-named database error.
package c.d.e.j;

public class b_2 extends Exception {
    public b_2(Throwable cause) {
        super(cause);
    }
}
