// Replacement for the short-named database value converter: b(value, type) converts a number.
package c.d.e.j.w.y0.n;

public class a_2 {
    public static <T> T b(Object value, Class<T> type) {
        if (value instanceof Number && type == Integer.class) {
            return type.cast(((Number) value).intValue());
        }
        return type.cast(value);
    }
}
