package unnamed;

/**
 * One item of a feed: its data, its view type, a payload (a text item's words) and whether it is pinned.
 */
public class FeedItem<T> {
    public T data;
    public Object payload;
    public int viewType;
    public boolean pinned;

    public FeedItem(T data) {
        this.data = data;
    }
}
