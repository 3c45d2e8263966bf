package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {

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
