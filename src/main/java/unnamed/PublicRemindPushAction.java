/*
 * Adapts a sorted public-calendar item to a local push that fires at its sort key and is titled by
 * its subject.
 */
package unnamed;

import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.localpush.IPushAction;

/** A public-calendar reminder posted at its alarm time. */
public final class PublicRemindPushAction implements IPushAction {
    private final SortableItem item;

    public PublicRemindPushAction(SortableItem item) {
        this.item = item;
    }

    @Override
    public long getTriggerTime() {
        return item.sortKey;
    }

    @Override
    public String getTitle() {
        // Throws ClassCastException unless the wrapped item is an InstanceShowObject.
        return ((InstanceShowObject) item.item).getSubject();
    }
}
