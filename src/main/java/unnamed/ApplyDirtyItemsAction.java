/*
 * Passes only the dirty items of a prepared DentryCache.BuildResult to a DentryListHolder's
 * applyItems, and does nothing when the holder is null.
 */
package unnamed;

import com.alibaba.dingtalk.cspace.utils.Action;

final class ApplyDirtyItemsAction implements Action<DentryListHolder> {
    final DentryCache dentryCache;
    final DentryCache.BuildResult result;
    final boolean refresh;

    ApplyDirtyItemsAction(DentryCache dentryCache, DentryCache.BuildResult buildResult) {
        this.dentryCache = dentryCache;
        this.result = buildResult;
        this.refresh = false;
    }

    /**
     * result must be non-null when onCall runs. buildResult returns null for empty input, so check
     * it with BuildResult.isValid before building this action.
     */
    public final void onCall(DentryListHolder dentryListHolder) {
        if (dentryListHolder != null) {
            dentryListHolder.applyItems(this.result.dirtyItems);
        }
    }
}
