package unnamed;

/** A row of a dentry list: its cache key, row type, time label and position within that label's group. */
public class DentryItem {
    public String key;
    public int type;
    public String label;
    public int position;

    public DentryItem copy() {
        DentryItem item = new DentryItem();
        item.key = key;
        item.type = type;
        item.label = label;
        item.position = position;
        return item;
    }
}
