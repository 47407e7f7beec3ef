// Replacement for the short-named database snapshot: a(child) the child's snapshot, and its value
// reached as a.c_4.getValue().
package c.d.e.j;

import org.json.JSONObject;

public class a_2 {
    public final Indexed a;

    public a_2(Object value) {
        a = new Indexed(new Node(value));
    }

    public a_2 a(String child) {
        Object value = a.c_4.getValue();
        return new a_2(value instanceof JSONObject ? ((JSONObject) value).opt(child) : null);
    }

    public static class Indexed {
        public final Node c_4;

        Indexed(Node node) {
            c_4 = node;
        }
    }

    public static class Node {
        private final Object value;

        Node(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
