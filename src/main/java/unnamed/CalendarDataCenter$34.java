/*
 * Computes listConflictInstanceShowObjects once the folder map arrives. Folders that are not
 * hidden are queried for instances over whole days covering [startTime, endTime]. An instance is
 * kept only when it is busy, has nonzero length, is neither a share event nor a share owner's, is
 * not the excluded unique id, and overlaps the exact range. The kept list is sorted by start and
 * given to the SingleCallback; a null or empty folder map gives null instead of a list.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.calendar.data.object.InstanceShowObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CalendarDataCenter$34 implements SingleCallback {
    final CalendarDataCenter dataCenter;
    final SingleCallback callback;
    final long startTime;
    final long endTime;
    final String excludeUniqueId;

    public CalendarDataCenter$34(final CalendarDataCenter dataCenter, final SingleCallback callback, final long startTime, final long endTime, final String excludeUniqueId) {
        this.dataCenter = dataCenter;
        this.callback = callback;
        this.startTime = startTime;
        this.endTime = endTime;
        this.excludeUniqueId = excludeUniqueId;
    }

    @Override
    public final void onResult(final Object ret) {
        final Map<String, CalendarFolder> folderObjectMap = (Map<String, CalendarFolder>)ret;
        if (folderObjectMap != null && !folderObjectMap.isEmpty()) {
            // Null and hidden folders are left out. If every folder is hidden, queryInstances
            // still runs with an empty list.
            final List<CalendarFolder> folderObjects = new ArrayList<CalendarFolder>(folderObjectMap.size());
            for (final CalendarFolder folderObject : folderObjectMap.values()) {
                if (folderObject != null && !folderObject.hidden) {
                    folderObjects.add(folderObject);
                }
            }
            // The query window is widened to whole days. For example, startTime 10:00 and endTime
            // 11:00 on one day give realStartTime 00:00 that day and realEndTime 00:00 the next
            // day (day start plus 86400000 ms).
            final long realStartTime = DateFormatUtils.getDayStart(startTime);
            final long realEndTime = 86400000L + DateFormatUtils.getDayStart(endTime);
            final List<InstanceShowObject> conflicts = new ArrayList<InstanceShowObject>();
            final List<InstanceShowObject> instanceShowObjects = dataCenter.calendarSource.queryInstances(folderObjects, realStartTime, realEndTime);
            if (!CollectionUtils.isEmpty(instanceShowObjects)) {
                for (final InstanceShowObject instanceObject : instanceShowObjects) {
                    // The final two checks narrow the whole-day result back to the exact range
                    // with a strict overlap test. For a 10:00–11:00 range, an instance from 09:00
                    // to 10:30 conflicts, while one from 11:00 to 12:00 does not, because touching
                    // ends fail start < endTime. A null or empty excludeUniqueId excludes nothing.
                    if (instanceObject != null && !instanceObject.isFreeStatus() && instanceObject.getInstanceStartTimeMillis() != instanceObject.getInstanceEndTimeMillis() && !CalendarEventChecker.isShareEvent(instanceObject) && !CalendarEventChecker.isShareOwner(instanceObject) && (TextUtils.isEmpty(excludeUniqueId) || !TextUtils.equals(excludeUniqueId, instanceObject.getUniqueId())) && instanceObject.getInstanceStartTimeMillis() < endTime && instanceObject.getInstanceEndTimeMillis() > startTime) {
                        CalendarLog.log(new String[]{"[InstanceShowObjectDataCenter] listConflictInstanceShowObjects ", instanceObject.toString()});
                        conflicts.add(instanceObject);
                    }
                }
            }
            // Collections.sort is stable, so instances with equal starts keep the order
            // queryInstances returned them in.
            Collections.sort(conflicts, new CalendarDataCenter$34$1(this));
            CalendarLog.log(new String[]{"[InstanceShowObjectDataCenter] listConflictInstanceShowObjects startTime=", String.valueOf(startTime), ", endTime=", String.valueOf(endTime), ", size: ", String.valueOf(conflicts.size())});
            // An empty list, not null, is reported when folders exist but nothing conflicts.
            callback.onResult(conflicts);
        } else {
            callback.onResult(null);
        }
    }
}
