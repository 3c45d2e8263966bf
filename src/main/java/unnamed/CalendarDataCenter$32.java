/*
 * Starts queryInstanceShowObjects once the folder manager has listed the user's folders. A null
 * folder list fails the caller's callback with code "-1". Otherwise every non-null folder adds its
 * id to an ordered list and to an id-to-folder map. loadFolderInstances then loads the folders one
 * by one, collecting their instances in a fresh list.
 */
package unnamed;

import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CalendarDataCenter$32 implements SingleCallback {
    final CalendarDataCenter dataCenter;
    final Callback callback;
    final long startTime;
    final long endTime;

    public CalendarDataCenter$32(final CalendarDataCenter dataCenter, final Callback callback, final long startTime, final long endTime) {
        this.dataCenter = dataCenter;
        this.callback = callback;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onResult(final Object ret) {
        final List<CalendarFolder> calendarFolders = (List<CalendarFolder>)ret;
        if (calendarFolders == null) {
            CallbackUtils.onException(callback, "-1", "[CalendarDataCenter]queryInstanceShowObjects failed, folderObject is null");
        } else {
            final List<String> folderIds = new ArrayList<>();
            final Map<String, CalendarFolder> folderMap = new HashMap<>();
            for (final CalendarFolder folder : calendarFolders) {
                if (folder != null) {
                    // An id shared by two folders is listed twice but mapped once, to the last
                    // such folder.
                    folderIds.add(folder.folderId);
                    folderMap.put(folder.folderId, folder);
                }
            }
            // Fresh mutable lists are needed because loadFolderInstances removes ids from
            // folderIds as it goes and appends loaded instances to the last argument.
            dataCenter.loadFolderInstances(startTime, endTime, folderIds, folderMap, callback, new ArrayList<InstanceShowObject>());
        }
    }
}
