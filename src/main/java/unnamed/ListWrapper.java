package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A snapshot of a list, so that a stream over it does not see later changes.
 */
public final class ListWrapper {
    private ListWrapper() {
    }

    public static <T> List<T> wrap(List<T> list) {
        return new ArrayList<>(list);
    }
}
