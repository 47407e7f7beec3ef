// Replacement for the short-named Volley listener types: b_2 takes a response, a_2 an error.
package c.b.b;

public class q {
    public interface a_2 {
        void a(u error);
    }

    public interface b_2 {
        void a(Object response);
    }
}
