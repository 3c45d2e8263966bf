/*
 * Keeps a per-folder, in-memory cache of calendar instances, loaded from DataSourceCalendar, and
 * answers time-range queries from it. For each folderId it holds an instance list plus a cached
 * window of begin and end millis. listInstances runs on CalendarEventService's executor in three
 * steps: trim or drop the cache around the request, widen the window by querying only the missing
 * left or right ranges, then filter the overlapping instances and stamp them with folder details.
 * queryInstance builds on listInstances to find one instance by unique id and recurrence id, and
 * the clear methods reset the per-folder window so the next query reloads.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.db.DataSourceCalendar;
import com.alibaba.android.calendar.db.DataSourceCalendarImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InstanceShowObjectDataCenter {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile InstanceShowObjectDataCenter instance;

    /**
     * Keyed by folderId, and each list is kept in ascending load order: left fills are prepended
     * and right fills appended. The returned lists hold these same objects, not copies.
     */
    private final Map<String, List<InstanceShowObject>> instanceCache = new HashMap<>();

    //key:folderId  value:缓存开始毫秒
    private final Map<String, Long> cacheBeginMillis = new HashMap<>();
    //key:folderId  value:缓存结束毫秒
    private final Map<String, Long> cacheEndMillis = new HashMap<>();

    /**
     * The only source of instances; queried just for ranges outside the cached window.
     */
    private final DataSourceCalendar dataSource = new DataSourceCalendarImpl();

    private InstanceShowObjectDataCenter() {
    }

    /**
     * Lazy singleton: the unsynchronized first check skips the lock once the instance exists, and
     * the second check inside the lock stops two threads from both creating one.
     */
    public static InstanceShowObjectDataCenter getInstance() {
        if (instance == null) {
            synchronized (InstanceShowObjectDataCenter.class) {
                if (instance == null) {
                    instance = new InstanceShowObjectDataCenter();
                }
            }
        }
        return instance;
    }

    /**
     * The callback gets null for an inverted range, a null folder or an empty folderId, and
     * otherwise a list, which may be empty. The callback runs on the executor thread, not the
     * caller's.
     */
    public final void listInstances(final CalendarFolder folder, final long startMillis, final long endMillis, final SingleCallback<List<InstanceShowObject>> callback) {
        CalendarEventService.getExecutor().execute(new Runnable() {
            public final void run() {
                //先做过滤的，没有必要的话，不需要查询了
                if (startMillis > endMillis) {
                    callback.onResult(null);
                    return;
                }

                CalendarLog.log(false, "[InstanceShowObjectDataCenter] listInstanceShowObjects use instance cache. query[", DateFormatUtils.format(startMillis), ",", DateFormatUtils.format(endMillis), "]");
                final CalendarFolder folderTemp = folder;
                if (folderTemp == null) {
                    callback.onResult(null);
                    return;
                }
                final String folderId = folderTemp.folderId;
                if (TextUtils.isEmpty(folderId)) {
                    callback.onResult(null);
                    return;
                }
                //1、尝试清理不必要的Cache
                long beginMillisTemp = getCacheBegin(folderId);
                long endMillisTemp = getCacheEnd(folderId);
                // Getters return 0 when no window is stored for the folder, so 0 on either side
                // means no cache to trim.
                if (beginMillisTemp != 0L && endMillisTemp != 0L) {
                    // An overlapping request keeps the cache; a disjoint one falls to the else
                    // branch and drops it.
                    if (startMillis < endMillisTemp && endMillis > beginMillisTemp) {
                        // The 150L literal forces long arithmetic: 150 days is 12,960,000,000 ms,
                        // which would overflow an int.
                        long keepStartMillis = startMillis - 150L * 24 * 60 * 60 * 1000;//保留请求毫秒的左边150天
                        long keepEndMillis = endMillis + 150L * 24 * 60 * 60 * 1000;//保留请求毫秒的右边150天
                        // Trims only when the window reaches past 150 days on either side.
                        // Example: window days 0 to 400, request days 200 to 230, keep range days
                        // 50 to 380, so day 0 is before day 50 and the trim runs.
                        if (beginMillisTemp < keepStartMillis || endMillisTemp > keepEndMillis) {
                            List<InstanceShowObject> instancesInFolder = instanceCache.get(folderId);
                            if (instancesInFolder != null && !instancesInFolder.isEmpty()) {
                                //移除保留范围之外的实例
                                Iterator<InstanceShowObject> iterator = instancesInFolder.iterator();
                                while (iterator.hasNext()) {
                                    InstanceShowObject instanceShowObject = iterator.next();
                                    // An instance is dropped when it ends before the keep range or
                                    // starts at or after its end, so one that straddles a keep
                                    // boundary stays.
                                    if (instanceShowObject != null && (instanceShowObject.getInstanceEndTimeMillis() < keepStartMillis || instanceShowObject.getInstanceStartTimeMillis() >= keepEndMillis)) {
                                        iterator.remove();
                                    }
                                }
                                // The window shrinks to the keep range but never grows here; in
                                // the example it becomes days 50 to 380. It is only changed when
                                // the folder's list is non-empty.
                                setCacheBegin(folderId, Math.max(beginMillisTemp, keepStartMillis));
                                setCacheEnd(folderId, Math.min(endMillisTemp, keepEndMillis));
                                CalendarLog.log(false, "[InstanceShowObjectDataCenter] tryClearCache, cacheBeginMillis=", DateFormatUtils.format(getCacheBegin(folderId)), ", cacheEndMillis=", DateFormatUtils.format(getCacheEnd(folderId)));
                            }
                        }
                    } else {
                        // The request does not overlap the window, so all three entries are
                        // removed and step 2 sees no window and does a fresh load.
                        instanceCache.remove(folderId);
                        cacheBeginMillis.remove(folderId);
                        cacheEndMillis.remove(folderId);
                    }
                }
                //2、尝试填充cache
                beginMillisTemp = getCacheBegin(folderId);
                endMillisTemp = getCacheEnd(folderId);
                if (beginMillisTemp != 0L && endMillisTemp != 0L) {
                    // A partial hit: the request sticks out past the window on the left, the right
                    // or both. A full hit skips to step 3.
                    if (startMillis < beginMillisTemp || endMillis > endMillisTemp) {
                        CalendarLog.log(false, "[InstanceShowObjectDataCenter] listInstanceShowObjects hit part cache. cacheQuery=[", DateFormatUtils.format(beginMillisTemp), ", ", DateFormatUtils.format(endMillisTemp), "]");
                        CalendarFolder folderTemp2 = folder;
                        if (folderTemp2 != null) {
                            // Left fill. Example: window days 100 to 200 and request days 80 to
                            // 220 give a left query of days 80 to 100 and a right query of days
                            // 200 to 220, and the window becomes days 80 to 220.
                            if (getCacheBegin(folderId) > startMillis) {
                                long startTime = DisplayUtils.currentTimeMillis();
                                long newBegin = startMillis;
                                long newEnd = getCacheBegin(folderId);
                                // The window is widened before the query, so it counts as covered
                                // even when the query returns nothing.
                                setCacheBegin(folderId, newBegin);

                                List<InstanceShowObject> add = dataSource.queryInstances(folderTemp2, newBegin, newEnd);
                                if (add != null && !add.isEmpty()) {
                                    if (instanceCache.get(folderId) == null) {
                                        instanceCache.put(folderId, new ArrayList<InstanceShowObject>());
                                    }
                                    // Prepended so the earlier instances stay ahead of the cached
                                    // ones.
                                    instanceCache.get(folderId).addAll(0, add);
                                    CalendarLog.log("[InstanceShowObjectDataCenter] tryMakeUpLeftCache makeUpLeftCache ", folderId, "'s new cache size: ", String.valueOf(instanceCache.get(folderId).size())
                                            , ", add instanceShowObjects.size: ", String.valueOf(add.size())
                                            , ", cacheBeginMillis=", DateFormatUtils.format(getCacheBegin(folderId))
                                            , ",costTime=", String.valueOf(DisplayUtils.currentTimeMillis() - startTime));
                                }
                            }
                        }

                        if (folderTemp2 != null) {
                            if (getCacheEnd(folderId) < endMillis) {
                                long startTime = DisplayUtils.currentTimeMillis();
                                long newBegin = getCacheEnd(folderId);
                                long newEnd = endMillis;
                                // As on the left, the window end moves before the query is made.
                                setCacheEnd(folderId, newEnd);

                                List<InstanceShowObject> add = dataSource.queryInstances(folderTemp2, newBegin, newEnd);
                                if (add != null && !add.isEmpty()) {
                                    if (instanceCache.get(folderId) == null) {
                                        instanceCache.put(folderId, new ArrayList<InstanceShowObject>());
                                    }
                                    // Appended because this range lies after the current window.
                                    instanceCache.get(folderId).addAll(add);
                                    CalendarLog.log("[InstanceShowObjectDataCenter] tryMakeUpRightCache makeUpRightCache ", folderId, "'s new cache size: ", String.valueOf(instanceCache.get(folderId).size())
                                            , ", add instanceShowObjects.size: ", String.valueOf(add.size())
                                            , ", cacheEndMillis=", DateFormatUtils.format(getCacheEnd(folderId))
                                            , ",costTime=", String.valueOf(DisplayUtils.currentTimeMillis() - startTime));
                                }
                            }
                        }
                        List<InstanceShowObject> instanceShowObjectList = new ArrayList<>();
                        List<InstanceShowObject> instances = instanceCache.get(folderId);
                        if (instances != null && !instances.isEmpty()) {
                            for (InstanceShowObject instanceShowObject : instances) {
                                // Overlap test: an instance is kept if it starts before endMillis
                                // and ends at or after startMillis, so one ending exactly at
                                // startMillis is included and one starting exactly at endMillis is
                                // not.
                                if (instanceShowObject != null
                                        && instanceShowObject.getInstanceStartTimeMillis() < endMillis
                                        && instanceShowObject.getInstanceEndTimeMillis() >= startMillis) {
                                    // This writes folder fields onto the shared cached object, so
                                    // every reader of the cache sees the latest folder details.
                                    applyFolderInfo(instanceShowObject, folderTemp2);
                                    instanceShowObjectList.add(instanceShowObject);
                                }
                            }
                            CalendarLog.log("[InstanceShowObjectDataCenter] getInstancesFromCache folderId: ", folderTemp2.folderId, ", size: ", String.valueOf(instanceShowObjectList.size()));
                        }
                        callback.onResult(instanceShowObjectList);
                        return;
                    }
                    //3、返回cache结果
                    CalendarLog.log(false, "[InstanceShowObjectDataCenter] listInstanceShowObjects hit cache.");
                    // Full hit: the window already covers the request, so no data-source query
                    // runs.
                    List<InstanceShowObject> instancesInFolder = new ArrayList<>();
                    List<InstanceShowObject> instances = instanceCache.get(folderId);
                    if (instances != null && !instances.isEmpty()) {
                        for (final InstanceShowObject instanceShowObject : instances) {
                            if (instanceShowObject != null
                                    && instanceShowObject.getInstanceStartTimeMillis() < endMillis
                                    && instanceShowObject.getInstanceEndTimeMillis() >= startMillis) {
                                applyFolderInfo(instanceShowObject, folderTemp);
                                instancesInFolder.add(instanceShowObject);
                            }
                        }
                        CalendarLog.log("[InstanceShowObjectDataCenter] getInstancesFromCache folderId: ", folderTemp.folderId, ", size: ", String.valueOf(instancesInFolder.size()));
                    }
                    callback.onResult(instancesInFolder);
                    return;
                }
                CalendarLog.log(false, "[InstanceShowObjectDataCenter] listInstanceShowObjects no cache.");

                final CalendarFolder finalInstance = folder;
                if (finalInstance != null) {
                    // When startMillis equals endMillis no query runs and no window is recorded,
                    // so the next call again takes this no-cache path.
                    if (startMillis < endMillis) {
                        long startTime = DisplayUtils.currentTimeMillis();
                        // The window is recorded before the query, as in the fills, so an empty
                        // result still marks the range as loaded.
                        setCacheBegin(folderId, startMillis);
                        setCacheEnd(folderId, endMillis);
                        List<InstanceShowObject> add = dataSource.queryInstances(finalInstance, startMillis, endMillis);
                        if (add != null && !add.isEmpty()) {
                            if (instanceCache.get(folderId) == null) {
                                instanceCache.put(folderId, new ArrayList<InstanceShowObject>());
                            }
                            instanceCache.get(folderId).addAll(0, add);
                            CalendarLog.log("[InstanceShowObjectDataCenter] tryMakeUpCache  makeUpCache ", folderId, "'s new cache size: ", String.valueOf(instanceCache.get(folderId).size())
                                    , ", add instanceShowObjects.size: ", String.valueOf(add.size())
                                    , ", cacheBeginMillis=", DateFormatUtils.format(getCacheBegin(folderId))
                                    , ", cacheEndMillis=", DateFormatUtils.format(getCacheEnd(folderId))
                                    , ", costTime=" + (DisplayUtils.currentTimeMillis() - startTime));
                        }
                    }
                }

                // The no-cache path filters and returns results the same way as steps 2 and 3.
                List<InstanceShowObject> instancesInFolder = new ArrayList<>();
                List<InstanceShowObject> instances = instanceCache.get(folderId);
                if (instances != null && !instances.isEmpty()) {
                    for (final InstanceShowObject instanceShowObject : instances) {
                        if (instanceShowObject != null
                                && instanceShowObject.getInstanceStartTimeMillis() < endMillis
                                && instanceShowObject.getInstanceEndTimeMillis() >= startMillis) {
                            applyFolderInfo(instanceShowObject, finalInstance);
                            instancesInFolder.add(instanceShowObject);
                        }
                    }
                    CalendarLog.log("[InstanceShowObjectDataCenter] getInstancesFromCache folderId: ", finalInstance.folderId, ", size: ", String.valueOf(instancesInFolder.size()));
                }
                callback.onResult(instancesInFolder);
            }
        });
    }

    /**
     * Finds one instance by uniqueId, and by recurrenceId when one is given, by listing the
     * folder's cached window and scanning it. A null folder is answered at once on the caller's
     * thread; every other answer comes later through listInstances' executor.
     */
    public final void queryInstance(final CalendarFolder folder,
                                    final String uniqueId, final String recurrenceId, final SingleCallback<InstanceShowObject> callback) {
        if (folder == null) {
            callback.onResult(null);
            return;
        }
        long beginMillis = getCacheBegin(folder.folderId);
        long endMillis = getCacheEnd(folder.folderId);
        // With no cached window, the search falls back to the month bounds that
        // CalendarEventActions gives for today's midnight, so this lookup also fills the cache for
        // that month.
        if (beginMillis == 0 || endMillis == 0) {
            Calendar fakeNow = Calendar.getInstance();
            fakeNow.setTimeInMillis(DisplayUtils.currentTimeMillis());
            fakeNow.set(Calendar.HOUR_OF_DAY, 0);
            fakeNow.set(Calendar.MINUTE, 0);
            fakeNow.set(Calendar.SECOND, 0);
            fakeNow.set(Calendar.MILLISECOND, 0);
            DateRange dateRange = DateRange.fromCalendar(fakeNow);
            beginMillis = CalendarEventActions.getMonthStartMillis(dateRange);
            endMillis = CalendarEventActions.getMonthEndMillis(dateRange);
        }
        listInstances(folder, beginMillis, endMillis, new SingleCallback<List<InstanceShowObject>>() {
            @Override
            public final void onResult(List<InstanceShowObject> instances) {
                if (instances == null || instances.isEmpty()) {
                    callback.onResult(null);
                    return;
                }
                List<InstanceShowObject> result = new ArrayList<>();
                for (InstanceShowObject instance : instances) {
                    if (instance != null
                            && TextUtils.equals(uniqueId, instance.getUniqueId())) {
                        // An empty recurrenceId matches any occurrence of the event; otherwise it
                        // must equal the instance's recurrence id or start time string.
                        if (TextUtils.isEmpty(recurrenceId)
                                || TextUtils.equals(instance.getRecurrenceIdOrStartTime(), recurrenceId)) {
                            applyFolderInfo(instance, folder);
                            result.add(instance);
                        }
                    }
                }
                if (result.isEmpty()) {
                    callback.onResult(null);
                } else {
                    // If several instances match, only the first in cache order is returned.
                    callback.onResult(result.get(0));
                }
            }
        });
    }

    /**
     * Copies the folder's name, sharing, privilege, type and colour onto the instance. The colour
     * comes from ColorUtils.pickColor, with the common background colour passed as the fallback.
     */
    private static void applyFolderInfo(InstanceShowObject instance, CalendarFolder folder) {
        if (instance != null
                && folder != null) {
            final int color = ColorUtils.pickColor(folder.color, AppContextHolder.getColor(R.color.ui_common_safe_bg_color));
            instance.setFolderName(folder.name);
            instance.setShare(folder.share);
            instance.setCanShareCalendarEnterDetail(folder.canShareCalendarEnterDetail());
            instance.setPrivilege(folder.privilege);
            instance.setColor(color);
            instance.setFolderType(folder.folderType);
            instance.setFolderObject(folder);
        }
    }

    /**
     * Runs on the same executor as listInstances, so it is ordered after any queries already
     * queued. It does nothing for a null or empty list.
     */
    public final void clearCacheByFolderIds(final List<String> folderIds) {
        if (folderIds == null || folderIds.isEmpty()) {
            return;
        }
        CalendarEventService.getExecutor().execute(new Runnable() {
            public final void run() {
                for (String folderId : folderIds) {
                    if (!TextUtils.isEmpty(folderId)) {
                        CalendarLog.log(false, "[InstanceShowObjectDataCenter]clearCacheByFolderId, folderId:", folderId);
                        // The folder's list is emptied but stays in the map; removing the window
                        // entries is what makes the next listInstances reload the folder.
                        if (instanceCache.get(folderId) != null) {
                            instanceCache.get(folderId).clear();
                        }
                        cacheBeginMillis.remove(folderId);
                        cacheEndMillis.remove(folderId);
                    }
                }
            }
        });
    }

    /**
     * Queued on the executor like the other cache changes. It removes every folder's list and
     * window, so each folder loads fresh on its next query.
     */
    public final void clearAllCache() {
        CalendarEventService.getExecutor().execute(new Runnable() {
            public final void run() {
                CalendarLog.log(false, "[InstanceShowObjectDataCenter]clearAllCache");
                instanceCache.clear();
                cacheBeginMillis.clear();
                cacheEndMillis.clear();
            }
        });
    }

    private void setCacheBegin(String folderId, long beginMillis) {
        this.cacheBeginMillis.put(folderId, beginMillis);
    }

    /**
     * Returns 0L as the default, which the rest of the class treats as no cached window.
     */
    private long getCacheBegin(String folderId) {
        return NumberParser.longOrDefault(cacheBeginMillis.get(folderId), 0L);
    }

    private void setCacheEnd(String folderId, long endMillis) {
        this.cacheEndMillis.put(folderId, endMillis);
    }

    private long getCacheEnd(String folderId) {
        return NumberParser.longOrDefault(cacheEndMillis.get(folderId), 0L);
    }
}
