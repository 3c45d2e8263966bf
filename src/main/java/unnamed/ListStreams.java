package unnamed;

import java.util.Collection;

import java8.util.stream.Stream;

/**
 * A sequential java8 (streamsupport) stream over a collection, as StreamCompat gives it.
 */
public final class ListStreams {
    private ListStreams() {
    }

    public static <T> Stream<T> a(Collection<T> collection) {
        return StreamCompat.stream(collection);
    }
}
