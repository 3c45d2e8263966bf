/*
 * Passes a fixed list of items to a DentryListHolder's applyItems and skips a null holder. Unlike
 * ApplyDirtyItemsAction, it takes the list directly instead of reading it from a BuildResult.
 */
package unnamed;

import com.alibaba.dingtalk.cspace.utils.Action;

import java.util.List;

final class ApplyItemsAction implements Action<DentryListHolder> {
    final DentryCache dentryCache;
    final List items;
    final boolean refresh;

    ApplyItemsAction(DentryCache dentryCache, List list) {
        this.dentryCache = dentryCache;
        this.items = list;
        this.refresh = false;
    }

    public final void onCall(DentryListHolder dentryListHolder) {
        if (dentryListHolder != null) {
            dentryListHolder.applyItems(this.items);
        }
    }
}
