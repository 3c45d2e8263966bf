package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The values that ListDescriber describes, in the order they were added.
 */
public final class DescribedList {
    private static final List<Object> values = new ArrayList<>();

    private DescribedList() {
    }

    public static void add(Object value) {
        values.add(value);
    }

    public static int count() {
        return values.size();
    }

    public static Object valueAt(int index) {
        return values.get(index);
    }
}
