/*
 * Provides a shared comparator that orders SortableItem objects by ascending sortKey, with null
 * items after all non-null ones.
 */
package unnamed;

import java.util.Comparator;

public final class SortableItemOrder {
    public static final Comparator<SortableItem> sortByKey;
    static {
        sortByKey = new Comparator<SortableItem>() {
            @Override
            public final int compare(SortableItem first, SortableItem second) {
                if (first == null && second == null) {
                    return 0;
                }
                // null items are ordered last
                if (first != null && second == null) {
                    return -1;
                }
                if (first == null && second != null) {
                    return 1;
                }
                // Both items are non-null past this point. Equal keys return 0, so a stable sort
                // such as List.sort keeps them in input order.
                if(first.sortKey == second.sortKey){
                    return 0;
                }
                return first.sortKey < second.sortKey ? -1 : 1;
            }
        };
    }
}
