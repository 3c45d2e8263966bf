package unnamed;

import java.util.Collection;

import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

/**
 * A java8 (streamsupport) stream over a collection.
 */
public final class StreamCompat {
    private StreamCompat() {
    }

    public static <T> Stream<T> stream(Collection<T> collection) {
        return StreamSupport.stream(collection);
    }
}
