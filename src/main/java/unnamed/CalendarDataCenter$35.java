/*
 * One step of the folder-by-folder load. It runs after the folder's section has loaded or been
 * skipped, and it carries the whole state of the load so the chain can continue. If the folder id
 * is not in the map, the step just moves on to the next id. Otherwise it asks
 * InstanceShowObjectDataCenter for the folder's instances in [startTime, endTime], and the nested
 * callback appends them and continues.
 */
package unnamed;

import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.wukong.Callback;

import java.util.List;
import java.util.Map;

final class CalendarDataCenter$35 implements SingleCallback {
    final CalendarDataCenter outer;
    final Map folderMap;
    final String folderId;
    final long startTime;
    final long endTime;
    final List folderIds;
    final Callback callback;
    final List instances;

    CalendarDataCenter$35(final CalendarDataCenter outer, final Map folderMap, final String folderId, final long startTime, final long endTime, final List folderIds, final Callback callback, final List instances) {
        super();
        this.outer = outer;
        this.folderMap = folderMap;
        this.folderId = folderId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.folderIds = folderIds;
        this.callback = callback;
        this.instances = instances;
    }
    
    @Override
    public void onResult(final Object ret) {
        // The argument passed to onResult is ignored; the folder is always looked up in the map by
        // the id removed for this step.
        final CalendarFolder folderObject = (CalendarFolder)folderMap.get(folderId);
        if (folderObject == null) {
            outer.loadFolderInstances(startTime, endTime, folderIds, folderMap, callback, instances);
        } else {
            final long requestStart = DisplayUtils.now();
            InstanceShowObjectDataCenter.getInstance().listInstances(folderObject, startTime, endTime, new CalendarDataCenter$35$1(this, requestStart));
        }
    }
}
