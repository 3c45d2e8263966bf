/*
 * Keeps the rows of a dentry list in one list that applyItems replaces whole, and finds or drops a
 * row by key with a linear scan.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** The rows of a dentry list, found and removed by key. */
public class DentryListHolder {
    public final List<DentryItem> items = new ArrayList<>();

    public void applyItems(List<DentryItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    public DentryItem findItem(String key) {
        for (DentryItem item : items) {
            // Null rows are skipped. TextUtils.equals lets a null key match a row whose key is
            // also null, and the first match wins.
            if (item != null && TextUtils.equals(key, item.key)) {
                return item;
            }
        }
        return null;
    }

    public void removeItem(String key) {
        DentryItem item = findItem(key);
        if (item != null) {
            items.remove(item);
        }
    }
}
