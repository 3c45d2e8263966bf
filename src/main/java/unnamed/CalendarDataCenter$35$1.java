/*
 * Receives one folder's instances and logs how many came back and how long has passed since
 * requestStart. It appends them to the list shared across the whole load, then calls
 * loadFolderInstances again with the same remaining ids, which goes on to the next folder or
 * finishes.
 */
package unnamed;

import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.calendar.data.object.InstanceShowObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

final class CalendarDataCenter$35$1 implements SingleCallback {
    final CalendarDataCenter$35 owner;
    final long requestStart;

    CalendarDataCenter$35$1(final CalendarDataCenter$35 originalClass, final long requestStart) {
        super();
        owner = originalClass;
        this.requestStart = requestStart;
    }
    
    @Override
    public void onResult(final Object ret) {
        final List<InstanceShowObject> instanceShowObjects = (List<InstanceShowObject>)ret;
        CalendarLog.log(false, new String[]{"[InstanceShowObjectDataCenter] listInstanceShowObjects folderId=", owner.folderId, ", result size:", (instanceShowObjects == null) ? "0" : String.valueOf(instanceShowObjects.size()), ", costTime=", String.valueOf(DisplayUtils.now() - requestStart)});
        // The HashSet drops instances that are equal under InstanceShowObject's equals within this
        // folder's batch, but it loses their order. Duplicates across folders are not removed, and
        // a null result adds nothing.
        owner.instances.addAll((instanceShowObjects == null) ? new ArrayList<InstanceShowObject>() : new ArrayList<InstanceShowObject>(new HashSet<InstanceShowObject>(instanceShowObjects)));
        owner.outer.loadFolderInstances(owner.startTime, owner.endTime, owner.folderIds, owner.folderMap, owner.callback, owner.instances);
    }
}
