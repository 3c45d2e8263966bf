package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {

    /** A new list of the items, in order. */
    @SafeVarargs
    public static <T> List<T> newList(T... items) {
        List<T> list = new ArrayList<>();
        java.util.Collections.addAll(list, items);
        return list;
    }

    /**
     * The non-null items, in order; an empty list for a null array.
     */
    public static <T> List<T> listOfNonNull(T[] items) {
        List<T> list = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /** A list of the one item. */
    public static <T> List<T> toList(T item) {
        List<T> list = new java.util.ArrayList<>();
        list.add(item);
        return list;
    }

    /** The item at the position, or null for a null list or a position outside it. */
    public static <T> T getOrNull(List<T> list, int position) {
        return list == null || position < 0 || position >= list.size() ? null : list.get(position);
    }
}
