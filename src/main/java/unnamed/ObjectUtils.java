package unnamed;

/**
 * Null-safe comparison and casting of plain objects.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /** True when both are null or a.equals(b). */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The object as the type, or null when it is null or of another type. */
    public static <T> T safeCast(Object obj, Class<T> type) {
        return type.isInstance(obj) ? type.cast(obj) : null;
    }
}
