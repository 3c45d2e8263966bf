package unnamed;

/** An item with the key it is sorted by (SortableItemOrder.sortByKey). */
public final class SortableItem {
    public final long sortKey;
    public final Object item;

    public SortableItem(long sortKey, Object item) {
        this.sortKey = sortKey;
        this.item = item;
    }
}
