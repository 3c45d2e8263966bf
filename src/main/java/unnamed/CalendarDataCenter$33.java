/*
 * Like the folder-list variant, but starts from the folder manager's id-to-folder map. All its
 * keys are copied into a new list, logged, and passed with the map and an empty instance list to
 * loadFolderInstances. An empty map reaches the final callback with an empty list.
 */
package unnamed;

import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class CalendarDataCenter$33 implements SingleCallback {
    final CalendarDataCenter dataCenter;
    final long startTime;
    final long endTime;
    final Callback callback;

    public CalendarDataCenter$33(final CalendarDataCenter dataCenter, final long startTime, final long endTime, final Callback callback) {
        this.dataCenter = dataCenter;
        this.startTime = startTime;
        this.endTime = endTime;
        this.callback = callback;
    }

    @Override
    public final void onResult(final Object ret) {
        // The map is read without a null check, so a null result throws at keySet.
        final Map<String, CalendarFolder> folderMap = (Map<String, CalendarFolder>)ret;
        final List<String> folderIds = new ArrayList<>();
        // A copy is needed because loadFolderInstances removes ids one at a time, and removing
        // from keySet itself would remove entries from the map.
        folderIds.addAll(folderMap.keySet());
        CalendarLog.log(new String[]{"[CalendarDataCenter] queryInstanceShowObjects folderIds=", Arrays.toString(folderIds.toArray())});
        dataCenter.loadFolderInstances(startTime, endTime, folderIds, folderMap, callback, new ArrayList<InstanceShowObject>());
    }
}
