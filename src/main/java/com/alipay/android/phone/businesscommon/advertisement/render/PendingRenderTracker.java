/*
 * Tracks which ad object ids are still waiting to render for one advertisement view. Each success
 * or failure notice removes the id from the pending list and adds it to the rendered set.
 * hasNoPendingObjects therefore turns true once every expected id has reported, either way.
 */
package com.alipay.android.phone.businesscommon.advertisement.render;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class PendingRenderTracker {

    Set<String> renderedIds = new HashSet<String>();

    List<String> pendingIds;

    APAdvertisementView view;

    public PendingRenderTracker(Set<String> pendingIds, APAdvertisementView view) {
        // The ids are copied into a new list, so removals do not change the caller's set.
        this.pendingIds = new LinkedList<String>(pendingIds);
        this.view = view;
    }

    public boolean hasNoPendingObjects() {
        boolean result = pendingIds == null || pendingIds.isEmpty();
        AdLog.d("hasNoPendingObjects: " + result);
        return result;
    }

    public void notifyRenderSuccess(String objectId) {
        AdLog.d("notifyRenderSuccess: " + objectId);
        if (pendingIds != null && pendingIds.contains(objectId)) {
            pendingIds.remove(objectId);
        }
        if (renderedIds != null) {
            renderedIds.add(objectId);
        }
    }

    public void notifyRenderFail(String objectId) {
        AdLog.d("notifyRenderFail: " + objectId);
        if (pendingIds != null && pendingIds.contains(objectId)) {
            pendingIds.remove(objectId);
        }
        // A failure is recorded in renderedIds just like a success, and an id that was never
        // pending is still added there.
        if (renderedIds != null) {
            renderedIds.add(objectId);
        }
    }

    public Set<String> getRenderedIds() {
        return renderedIds;
    }

}
