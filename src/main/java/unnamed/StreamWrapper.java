/*
 * Lets callers chain filter and map over a streamsupport stream and end with findFirst. Each step
 * returns a new wrapper over the derived stream.
 */
package unnamed;

import java8.util.function.Function;
import java8.util.function.Predicate;
import java8.util.stream.Stream;

/**
 * A java8 (streamsupport) stream whose first element comes back as a NullableValue.
 */
public final class StreamWrapper<T> {
    private final Stream<T> stream;

    private StreamWrapper(Stream<T> stream) {
        this.stream = stream;
    }

    public static <T> StreamWrapper<T> a(Stream<T> stream) {
        return new StreamWrapper<>(stream);
    }

    public StreamWrapper<T> filter(Predicate<? super T> predicate) {
        return new StreamWrapper<>(stream.filter(predicate));
    }

    public <R> StreamWrapper<R> map(Function<? super T, ? extends R> mapper) {
        return new StreamWrapper<R>(stream.map(mapper));
    }

    public NullableValue<T> findFirst() {
        // An empty stream passes null to NullableValue.b. findFirst is terminal, so the wrapper
        // cannot be used again afterwards.
        return NullableValue.b(stream.findFirst().orElse(null));
    }
}
