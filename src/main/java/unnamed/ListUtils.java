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
}
