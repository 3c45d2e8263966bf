package unnamed;

/**
 * A value that may be null, with a fallback.
 */
public final class NullableValue<T> {
    private final T value;

    private NullableValue(T value) {
        this.value = value;
    }

    public static <T> NullableValue<T> b(T value) {
        return new NullableValue<>(value);
    }

    public T c(T other) {
        return value != null ? value : other;
    }
}
