/*
 * Moves a list entry from oldKey to newKey and sets its type to 1, which takes it out of the
 * type-2 items that refreshTimeLabels labels. If an entry under newKey already exists, that entry
 * is kept and oldKey is passed to removeItem. Otherwise the old entry is rekeyed in place and
 * keeps its list position.
 */
package unnamed;

import com.alibaba.dingtalk.cspace.utils.Action;

final class RenameKeyAction implements Action<DentryListHolder> {
    final DentryCache dentryCache;
    final String newKey;
    final String oldKey;

    /**
     * The constructor takes newKey before oldKey.
     */
    RenameKeyAction(DentryCache dentryCache, String newKey, String oldKey) {
        this.dentryCache = dentryCache;
        this.newKey = newKey;
        this.oldKey = oldKey;
    }

    public final void onCall(DentryListHolder dentryListHolder) {
        if (dentryListHolder != null) {
            DentryItem findItem = dentryListHolder.findItem(this.newKey);
            if (findItem != null) {
                findItem.type = 1;
                dentryListHolder.removeItem(this.oldKey);
                return;
            }
            findItem = dentryListHolder.findItem(this.oldKey);
            if (findItem != null) {
                findItem.type = 1;
                findItem.key = this.newKey;
            }
        }
    }
}
