package unnamed;

import java.util.Collection;

import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

/**
 * A sequential java8 (streamsupport) stream over a collection.
 */
public final class ListStreams {
    private ListStreams() {
    }

    public static <T> Stream<T> a(Collection<T> collection) {
        return StreamSupport.stream(collection);
    }
}
