/*
 * Central entry point for calendar data. It merges calendar records from the server into the local
 * store by version, derives popups and notifications from the merge, loads and filters event
 * instances folder by folder, and wraps the calendar RPCs. Each RPC method marks its request by
 * name through service(), then pairs a tag for rpcHelper.handler with a small listener that relays
 * the answer to the caller's Callback. Multi-step work such as instance loading is chained through
 * callback objects that hold the state and call back into loadFolderInstances. The data sources
 * are created once in the constructor and shared by every method.
 */
package unnamed;

import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.alibaba.android.calendar.base.interfaces.data.idl.AlarmModel;
import com.alibaba.android.calendar.base.interfaces.data.idl.ViewFreeBusyResult;
import com.alibaba.android.calendar.base.model.enumeration.CalendarSharePrivilege;
import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarFreeBusyStatus;
import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarSelfStatus;
import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseListModel;
import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseRequestModel;
import com.alibaba.android.calendar.data.idl.model.FolderSettingUpdateModel;
import com.alibaba.android.calendar.data.idl.service.CalendarIService;
import com.alibaba.android.calendar.data.object.CalendarAlertObject;
import com.alibaba.android.calendar.data.object.CalendarCheckInCodeObject;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.db.DataSourceCalendar;
import com.alibaba.android.calendar.db.DataSourceCalendarImpl;
import com.alibaba.android.calendar.db.DataSourceFolder;
import com.alibaba.android.calendar.db.DataSourceVerification;
import com.alibaba.android.calendar.db.entry.EntryVerification;
import com.alibaba.android.calendar.enumeration.EnumCalendarRecordStatus;
import com.alibaba.android.calendar.localpush.IPushAction;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.auth.AuthService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class CalendarDataCenter {

    /**
     * Verification records per calendar id. filterUnverified and filterInvalidIds read them, and
     * the checkCalendar failure listener deletes them.
     */
    public final DataSourceVerification verificationSource;

    /**
     * Wraps listeners into request handlers and relays; every RPC method and the result relays use
     * it.
     */
    public final CalendarRpcHelper rpcHelper;

    /**
     * Local calendar store. The merges save and delete through it, and the conflict and
     * public-reminder searches read instances from it.
     */
    public final DataSourceCalendar calendarSource;

    /**
     * Loads folder sections for loadFolderInstances and pulls folder events on share changes.
     */
    public final CalendarLoader calendarLoader;

    /**
     * Read only by queryLatestPublicReminds, for the folders that take part in local push.
     */
    private final DataSourceFolder folderSource;

    public CalendarDataCenter() {
        verificationSource = new VerificationDataSourceImpl();
        rpcHelper = new CalendarRpcHelper();
        calendarSource = new DataSourceCalendarImpl();
        folderSource = new FolderDataSourceImpl();
        // The loader is created last because it takes this object, the RPC helper and the calendar
        // store, which must already exist.
        calendarLoader = new CalendarLoader(this, rpcHelper, calendarSource);
    }

    /**
     * Regenerates the public-calendar local pushes when any given calendar or public info belongs
     * to a public folder. Either list may be null. Calendars are checked before infos, and
     * genLocalPushOfPublicCalendar runs at most once per call, on the first match.
     */
    public final void tryGenLocalPushOfPublicCalendar(List<CalendarObject> calendarObjects, List<PublicCalendarInfo> publicCalendarInfos) {
        // Nothing to inspect when both lists are null or empty, so only a log line is written.
        if (CollectionUtils.isEmpty(calendarObjects) && CollectionUtils.isEmpty(publicCalendarInfos)) {
            CalendarLog.log(false, new String[]{"tryGenLocalPushOfPublicCalendar not need gen"});
            return;
        }
        // A null list is iterated as empty so the other list is still checked.
        for (CalendarObject calendarObject : calendarObjects != null ? calendarObjects : Collections.<CalendarObject>emptyList()) {
            if (calendarObject != null) {
                CalendarFolder folder = CalendarFolderManager.getInstance().getFolderById(calendarObject.folderId);
                if (folder != null && folder.publicCalendar) {
                    genLocalPushOfPublicCalendar();
                    return;
                }
            }
        }
        for (PublicCalendarInfo info : publicCalendarInfos != null ? publicCalendarInfos : Collections.<PublicCalendarInfo>emptyList()) {
            if (info == null) {
                continue;
            }
            CalendarFolder folder = CalendarFolderManager.getInstance().getFolderById(info.folderId);
            if (folder != null && folder.publicCalendar) {
                genLocalPushOfPublicCalendar();
                return;
            }
        }
    }

    /**
     * Merges server calendar records into the local store, keyed by folder id and calendar id, and
     * always returns true. A record is stored only when it is newer than the local copy, and among
     * duplicates in the batch the highest version wins. ADD_OR_UPDATE records are saved, DELETE
     * records are removed, and records with any other status are dropped. Notifications are
     * derived before the store is touched.
     */
    public final boolean dealWithCalendar(List<CalendarObject> calendarObjects) {
        // With the offline V4 switch on, the unique-key merge runs instead, with version checks
        // and notifications enabled, and the calendarId path below is skipped.
        if (CalendarGrayUtil.isOfflineV4Enabled()) {
            return dealWithCalendarsWithUniqueKey(calendarObjects, false, true);
        }
        // Null or empty input returns true without any query.
        if (calendarObjects == null || calendarObjects.isEmpty()) {
            return true;
        }
        CalendarLog.log(false, new String[]{"[dealWithCalendar]totalSize:", String.valueOf(calendarObjects.size())});
        List<CalendarObject> calendarsToSave = new ArrayList<>();
        List<String> eventUniqueKeysToDelete = new ArrayList<>();
        List<CalendarDBQueryParam> calendarDBQueryParamsToDelete = new ArrayList<>();

        List<CalendarDBQueryParam> params = new ArrayList<>();
        for (CalendarObject calendarObject : calendarObjects) {
            if (calendarObject != null) {
                // One query parameter per non-null record, so all local copies are fetched in a
                // single lookup.
                params.add(new CalendarDBQueryParam(calendarObject.calendarId, calendarObject.folderId));
            }
        }

        // A null map means nothing was found locally, and then every incoming record counts as
        // new.
        Map<String, LongSparseArray<CalendarObject>> localAllCalendarObjects = queryLocalCalendarsByParam(params);
        CalendarLog.log(new String[]{"[dealWithCalendar]localAllCalendarObjects size:",
            localAllCalendarObjects == null ? "0" : String.valueOf(localAllCalendarObjects.size())});

        Map<String, LongSparseArray<CalendarObject>> remoteAllCalendarObjects = new HashMap<>();
        for (CalendarObject calendarObject : calendarObjects) {
            if (calendarObject != null) {
                CalendarLog.log(new String[]{"[dealWithCalendar] calendarObject=", calendarObject.toString()});

                long localVersion = 0;
                if (localAllCalendarObjects != null &&
                    localAllCalendarObjects.get(calendarObject.folderId) != null &&
                    localAllCalendarObjects.get(calendarObject.folderId).get(calendarObject.calendarId) != null) {
                    localVersion = localAllCalendarObjects.get(calendarObject.folderId).get(calendarObject.calendarId).version;
                    // Equal versions are discarded too. For example, local version 5 and incoming
                    // 5 is skipped, while incoming 6 replaces it.
                    if (localVersion >= calendarObject.version) {
                        CalendarLog.log(new String[]{"[dealWithCalendar] discard newVersion. calendarId:", String.valueOf(calendarObject.calendarId), ",folderId:", String.valueOf(calendarObject.folderId), ",oldVersion:", String.valueOf(localVersion), ">= newVersion:", String.valueOf(calendarObject.version)});
                        continue;
                    }
                    CalendarLog.log(new String[]{"[dealWithCalendar] newVersion replace local oldVersion. calendarId:", String.valueOf(calendarObject.calendarId), ",newVersion:", String.valueOf(calendarObject.version)});
                }

                long calendarId = calendarObject.calendarId;
                String folderId = calendarObject.folderId;

                // Records are grouped by folder and then calendar id, so one calendar id can exist
                // separately in two folders.
                if (remoteAllCalendarObjects.get(folderId) == null) {
                    remoteAllCalendarObjects.put(folderId, new LongSparseArray<CalendarObject>());
                }
                if (remoteAllCalendarObjects.get(folderId).get(calendarId) == null) {
                    remoteAllCalendarObjects.get(folderId).put(calendarId, calendarObject);
                } else {
                    long version = remoteAllCalendarObjects.get(folderId).get(calendarId).version;
                    // Inside one batch a strictly higher version replaces the stored record. For
                    // example, versions 7 then 8 keep 8, while 7 then 7 keep the first.
                    if (version < calendarObject.version) {
                        remoteAllCalendarObjects.get(folderId).put(calendarId, calendarObject);
                        CalendarLog.log(new String[]{"[dealWithCalendar] calendarId:", String.valueOf(calendarObject.calendarId), ",discard: calendarObject:", remoteAllCalendarObjects.get(folderId).get(calendarId).toString()});
                    } else {
                        CalendarLog.log(new String[]{"[dealWithCalendar] calendarId:", String.valueOf(calendarObject.calendarId), ",folderId:", String.valueOf(calendarObject.folderId), ",discard: calendarObject:", calendarObject.toString()});
                    }
                }
            }
        }

        // Only the surviving record per folder and id is classified.
        for (LongSparseArray<CalendarObject> values : remoteAllCalendarObjects.values()) {
            if (values != null) {
                for (int i = 0; i < values.size(); ++i) {
                    CalendarObject calendarObject = values.valueAt(i);
                    if (calendarObject != null) {
                        if (calendarObject.status == EnumCalendarRecordStatus.ADD_OR_UPDATE.getValue()) {
                            calendarsToSave.add(calendarObject);
                        } else if (calendarObject.status == EnumCalendarRecordStatus.DELETE.getValue()) {
                            // A deleted record goes to both lists: its unique key for hiding
                            // popups and its id and folder for the database delete.
                            eventUniqueKeysToDelete.add(calendarObject.getUniqueKey());
                            calendarDBQueryParamsToDelete.add(new CalendarDBQueryParam(calendarObject.calendarId, calendarObject.folderId));
                        }
                    }
                }
            }
        }

        // Notifications are handled before saving, from the in-memory lists only.
        dealWithNotification(calendarsToSave, eventUniqueKeysToDelete);

        // The returned counts are only logged; a partial save does not change the result.
        int saveSuccessSize = calendarSource.saveCalendarsWithUniqueKey(calendarsToSave);
        int deleteByCalendarIdSize = calendarSource.deleteCalendarByCalendarDBQueryParam(calendarDBQueryParamsToDelete);

        CalendarLog.log(new String[]{"[dealWithCalendar]calendarsToSave:", String.valueOf(calendarsToSave.size()),
            ", saveSuccessSize:", String.valueOf(saveSuccessSize), ", calendarIdsToDelete:", String.valueOf(calendarDBQueryParamsToDelete.size()),
            ", deleteSuccessSize:", String.valueOf(deleteByCalendarIdSize)});
        return true;
    }

    /**
     * Same merge as dealWithCalendar, but records are matched by folder id and getUniqueKey
     * instead of calendar id. isOverride skips the comparison with local versions, so server
     * records replace local ones whatever their version. isNotification decides whether popups and
     * notifications are updated. Returns true in every case.
     */
    public final boolean dealWithCalendarsWithUniqueKey(List<CalendarObject> calendarObjects, boolean isOverride, boolean isNotification) {
        if (calendarObjects == null || calendarObjects.isEmpty()) {
            return true;
        }
        CalendarLog.log(false, new String[]{"[CalendarDataCenter] dealWithCalendarsWithUniqueKey totalSize:",
            String.valueOf(calendarObjects.size()), ", isOverride=", String.valueOf(isOverride), ", isNotification=", String.valueOf(isNotification)});

        List<CalendarEventUniqueKeyParam> params = new ArrayList<>();
        for (CalendarObject calendarObject : calendarObjects) {
            if (calendarObject != null) {
                // The third field is left null for the lookup; a remind object is only passed
                // along with deletes.
                params.add(new CalendarEventUniqueKeyParam(calendarObject.folderId, calendarObject.getEventUniqueKey(), null));
            }
        }

        // As with the calendar-id query, null means no local copy exists for any record.
        Map<String, Map<String, CalendarObject>> localAllCalendarObjects = queryLocalCalendarsByUniqueKey(params);
        CalendarLog.log(new String[]{"[CalendarDataCenter] dealWithCalendarsWithUniqueKey localAllCalendarObjects size:", localAllCalendarObjects == null ? "0" : String
            .valueOf(localAllCalendarObjects.size())});

        Map<String, Map<String, CalendarObject>> remoteAllCalendarObjects = new HashMap<>();
        for (CalendarObject calendarObject : calendarObjects) {
            if (calendarObject != null) {
                String uniqueKey = calendarObject.getUniqueKey();
                CalendarLog.log(new String[]{"[CalendarDataCenter] dealWithCalendarsWithUniqueKey uniqueKey=", uniqueKey, ",calendarObject=", calendarObject.toString()});

                if (!isOverride) {
                    long localVersion = 0;
                    if (localAllCalendarObjects != null && localAllCalendarObjects.get(calendarObject.folderId) != null &&
                        localAllCalendarObjects.get(calendarObject.folderId).get(uniqueKey) != null) {
                        CalendarObject localCalendarObject = localAllCalendarObjects.get(calendarObject.folderId).get(uniqueKey);
                        localVersion = localCalendarObject.version;
                        // With isOverride false, equal versions are discarded, exactly as in
                        // dealWithCalendar.
                        if (localVersion >= calendarObject.version) {
                            CalendarLog.log(new String[]{"[CalendarDataCenter] dealWithCalendarsWithUniqueKey discard server " +
                                "version. calendarId:", String.valueOf(calendarObject.calendarId), ",uniqueKey:", uniqueKey, ",localVersion:",
                                String.valueOf(localVersion), ">= server version:", String.valueOf(calendarObject.version)});
                            continue;
                        }
                        CalendarLog.log(new String[]{"[CalendarDataCenter] dealWithCalendarsWithUniqueKey server version replace " +
                            "local Version. localCalendarObject:" + localCalendarObject});
                    }
                }

                // Batch duplicates are still resolved when isOverride is true: the highest version
                // per folder and unique key wins, and ties keep the first.
                if (remoteAllCalendarObjects.get(calendarObject.folderId) == null) {
                    remoteAllCalendarObjects.put(calendarObject.folderId, new HashMap<String, CalendarObject>());
                }
                if (remoteAllCalendarObjects.get(calendarObject.folderId).get(uniqueKey) == null) {
                    remoteAllCalendarObjects.get(calendarObject.folderId).put(uniqueKey, calendarObject);
                } else {

                    long version = remoteAllCalendarObjects.get(calendarObject.folderId).get(uniqueKey).version;
                    if (version < calendarObject.version) {
                        CalendarObject oldCalendarObject = remoteAllCalendarObjects.get(calendarObject.folderId).get(uniqueKey);
                        remoteAllCalendarObjects.get(calendarObject.folderId).put(uniqueKey, calendarObject);
                        CalendarLog.log(new String[]{"[CalendarDataCenter] dealWithCalendarsWithUniqueKey calendarId:", String
                            .valueOf(calendarObject.calendarId), ",uniqueKey:", uniqueKey, ", new version=" + calendarObject
                            .version, ", replace: old version=" + oldCalendarObject.version});
                    } else {
                        CalendarLog.log(new String[]{"[CalendarDataCenter] dealWithCalendarsWithUniqueKey calendarId:",
                            String.valueOf(calendarObject.calendarId), ",uniqueKey:", uniqueKey, ",folderId:", String.valueOf(calendarObject.folderId), ", discard: old version=" + calendarObject.version});
                    }
                }
            }
        }

        List<CalendarObject> calendarsToSave = new ArrayList<>();
        List<String> eventUniqueKeysToDelete = new ArrayList<>();
        List<CalendarDBQueryParam> calendarDBQueryParamsToDelete = new ArrayList<>();
        List<CalendarEventUniqueKeyParam> calendarEventUniqueKeysParamToDelete = new ArrayList<>();
        for (Map<String, CalendarObject> values : remoteAllCalendarObjects.values()) {
            if (values != null) {
                for (Map.Entry<String, CalendarObject> entry : values.entrySet()) {
                    CalendarObject calendarObject = entry.getValue();
                    if (calendarObject != null) {
                        if (calendarObject.status == EnumCalendarRecordStatus.ADD_OR_UPDATE.getValue()) {
                            calendarsToSave.add(calendarObject);
                        } else if (calendarObject.status == EnumCalendarRecordStatus.DELETE.getValue()) {
                            //使用EventUniqueKey删除
                            eventUniqueKeysToDelete.add(calendarObject.getUniqueKey());
                            // An event unique key that is null or empty sends the record to the
                            // calendar-id delete. Either way its unique key is already queued for
                            // hiding popups.
                            if (!TextUtils.isEmpty(calendarObject.getEventUniqueKey())) {
                                calendarEventUniqueKeysParamToDelete.add(new CalendarEventUniqueKeyParam(calendarObject.folderId,
                                    calendarObject.getEventUniqueKey(), calendarObject.getRemindObject()));
                            } else {
                                //使用calendarId删除
                                calendarDBQueryParamsToDelete.add(new CalendarDBQueryParam(calendarObject.calendarId, calendarObject.folderId));
                            }
                        }
                    }
                }
            }
        }

        // With isNotification false, deleted records keep their popups and no new notification is
        // raised.
        if (isNotification) {
            dealWithNotification(calendarsToSave, eventUniqueKeysToDelete);
        }

        // Store calls run in order: save, delete by event unique key, then delete by calendar id.
        // The counts are only logged.
        int saveSuccessSize = calendarSource.saveCalendarsWithUniqueKey(calendarsToSave);
        int saveByEventUniqueKeyParamSize = calendarSource.deleteCalendarByEventUniqueKeyParam(calendarEventUniqueKeysParamToDelete);
        int deleteByCalendarIdSize = calendarSource.deleteCalendarByCalendarDBQueryParam(calendarDBQueryParamsToDelete);

        CalendarLog.log(new String[]{"[CalendarDataCenter] dealWithCalendarsWithUniqueKey calendarsToSave.size:", String
            .valueOf(calendarsToSave.size()), ", saveSuccessSize:", String.valueOf(saveSuccessSize), ", deleteCalendarEventUniqueKeyParams.size:", String
            .valueOf(calendarEventUniqueKeysParamToDelete.size()), ", deleteByEventUniqueKeyParamSize:", String.valueOf(saveByEventUniqueKeyParamSize),
            ", calendarIdsToDelete.size:", String.valueOf(calendarDBQueryParamsToDelete.size()), ", deleteByCalendarIdSize:", String.valueOf(deleteByCalendarIdSize)});
        return true;
    }

    /**
     * Updates on-screen alerts after a merge. Popups of deleted records are hidden, and among the
     * saved records the one with the latest remind time gets a notification. When event conflicts
     * are enabled and that event is busy, the events in its time range are queried first so the
     * notification can include them.
     */
    private void dealWithNotification(List<CalendarObject> calendarsToSave, List<String> eventUniqueKeysToDelete) {
        CalendarWindowUtil calendarWindowUtil = CalendarWindowUtil.getInstance();
        if (!eventUniqueKeysToDelete.isEmpty()) {
            CalendarLog.log(false, new String[]{"[CalendarWindowUtil] dealHidePopupWindow: size=", String.valueOf(eventUniqueKeysToDelete.size())});
            // hide the popups of deleted calendars after a short delay
            calendarWindowUtil.postDelayed(new CalendarWindowUtil.HidePopupsTask(calendarWindowUtil, eventUniqueKeysToDelete), 200L);
        }

        // Deletes alone stop here, after the delayed hide has been scheduled.
        if (calendarsToSave.isEmpty()) {
            return;
        }
        CalendarObject needNotificationCalendar = null;
        long lastRemindTime = 0;
        for (CalendarObject calendarObject : calendarsToSave) {
            if (calendarObject != null) {
                // The strict comparison starting from 0 means only a remind time above 0 counts,
                // and ties keep the earlier record. For example, remind times 0, 500 and 500 pick
                // the second record.
                if (calendarObject.remindInfo != null && lastRemindTime < calendarObject.remindInfo.remindTime) {
                    lastRemindTime = calendarObject.remindInfo.remindTime;
                    needNotificationCalendar = calendarObject;
                }
            }
        }
        // A chosen record without an event object gets no notification.
        if (needNotificationCalendar == null || needNotificationCalendar.getEventObject() == null) {
            CalendarLog.log(false, new String[]{"[dealCalendarNotification]needNotificationCalendar=null no remind."});
        } else {
            CalendarLog.log(false, new String[]{"[dealCalendarNotification]needNotificationCalendar=", needNotificationCalendar.toString()});
            if (CalendarGrayUtil.isEventConflictEnabled() && needNotificationCalendar.getEventObject().freeBusyStatus == EnumCalendarFreeBusyStatus.BUSY) {
                CalendarRpcService rpcService = CalendarRpcService.getInstance();
                CalendarEventDetail calendarEventDetail = needNotificationCalendar.getEventObject();
                long start = calendarEventDetail != null ? calendarEventDetail.startTime : DisplayUtils.now();
                CalendarEventDetail calendarEventDetail1 = needNotificationCalendar.getEventObject();
                long end = calendarEventDetail1 != null ? calendarEventDetail1.endTime : DisplayUtils.now();
                // The lookup result goes to CalendarDataCenter$23, which shows this calendar's
                // notification with the events found.
                rpcService.queryEventsByRange(start, end, needNotificationCalendar.getEventUniqueKey(), new CalendarDataCenter$23(this, needNotificationCalendar));
            } else {
                // Without the conflict query, the notification is shown with no event list.
                CalendarWindowUtil.getInstance().showCalendarNotification(needNotificationCalendar, null);
            }
        }
    }

    /**
     * Handles share-action pushes. For each type 2 action with a folder id, the folder's share
     * people are forgotten on a background thread. Then, if the list was non-empty, share folders
     * are listed again from the server, and a successful listing requests a sync. Null or empty
     * input does nothing.
     */
    public final void dealWithCalendarShareActionEvent(List<CalendarShareAction> shareActions) {
        if (shareActions != null && !shareActions.isEmpty()) {
            CalendarLog.log(false, new String[]{"[dealWithCalendarShareActionEvent]totalSize:", String.valueOf(shareActions.size())});
            for (CalendarShareAction shareAction : shareActions) {
                // Actions without a folder id are skipped entirely; the others are logged whatever
                // their type, but only type 2 starts the background task.
                if (shareAction != null && !TextUtils.isEmpty(shareAction.folderId)) {
                    CalendarLog.log(false, new String[]{"[dealWithCalendarShareActionEvent] clear share people data. folderId", shareAction.folderId});
                    if (shareAction.type == 2) {
                        CalendarFolderManager folderManager = CalendarFolderManager.getInstance();
                        String folderId = shareAction.folderId;
                        CalendarRpcService.getInstance().runInBackground(new CalendarFolderManager.ForgetSharePeopleTask(folderManager, folderId));
                    }
                }
            }

            // The remote listing runs once per call, not once per action, and only after every
            // task has been queued.
            CalendarFolderManager.getInstance().listShareFoldersFromRemote(new Callback() {
                @Override
                public void onSuccess(Object result) {
                    CalendarSyncHelper.requestSync(false);
                }

                @Override
                public void onProgress(Object progress, int i) {}

                @Override
                public void onException(String code, String reason) {
                    CalendarLog.log(true, new String[]{"[CalendarDataCenter] listShareFoldersFromRemote error code:", code, ", reason:", reason});
                }
            });
        }
    }

    /**
     * Applies lightweight change events. For each change whose calendar exists locally with a
     * lower version, attribute1, attribute2 and version are copied onto the local object, which is
     * then saved again. Changes with no local calendar, or with a version not above the local one,
     * are skipped. Always returns true.
     */
    public final boolean dealWithCalendarChangeV2Event(List<CalendarChangeV2Info> calendarChangeV2Infos) {
        if (calendarChangeV2Infos == null || calendarChangeV2Infos.isEmpty()) {
            return true;
        }
        CalendarLog.log(false, new String[]{"[dealWithCalendarChangeV2Event]totalSize:", String.valueOf(calendarChangeV2Infos.size())});
        List<CalendarObject> calendarsToSave = new ArrayList<>();

        List<CalendarDBQueryParam> params = new ArrayList<>();
        for (CalendarChangeV2Info calendarChangeV2Info : calendarChangeV2Infos) {
            if (calendarChangeV2Info != null) {
                params.add(new CalendarDBQueryParam(calendarChangeV2Info.calendarId, calendarChangeV2Info.folderId));
            }
        }

        Map<String, LongSparseArray<CalendarObject>> localAllCalendarObjects = queryLocalCalendarsByParam(params);
        CalendarLog.log(new String[]{"[dealWithCalendarChangeV2Event]localAllCalendarObjects size:",
            localAllCalendarObjects == null ? "0" : String.valueOf(localAllCalendarObjects.size())});

        for (CalendarChangeV2Info calendarChangeV2Info : calendarChangeV2Infos) {
            if (calendarChangeV2Info != null) {

                CalendarLog.log(new String[]{"[dealWithCalendarChangeV2Event]calendarId:", String
                    .valueOf(calendarChangeV2Info.calendarId), ", calendar version:", String.valueOf(calendarChangeV2Info.version)});

                long localVersion = 0;
                if (localAllCalendarObjects != null &&
                    localAllCalendarObjects.get(calendarChangeV2Info.folderId) != null &&
                    localAllCalendarObjects.get(calendarChangeV2Info.folderId).get(calendarChangeV2Info.calendarId) != null) {
                    localVersion = localAllCalendarObjects.get(calendarChangeV2Info.folderId).get(calendarChangeV2Info.calendarId).version;
                    CalendarObject localCalendarObject = localAllCalendarObjects.get(calendarChangeV2Info.folderId).get(calendarChangeV2Info.calendarId);

                    // For example, a local version of 3 with change version 4 is updated to 4,
                    // while change version 3 is skipped.
                    if (localVersion >= calendarChangeV2Info.version) {
                        CalendarLog.log(new String[]{"[dealWithCalendarChangeV2Event] calendarId:", String
                            .valueOf(calendarChangeV2Info.calendarId), ",folderId:", String.valueOf(calendarChangeV2Info
                            .folderId), ",oldVersion:", String.valueOf(localVersion), ",newVersion:", String
                            .valueOf(calendarChangeV2Info.version)});
                        continue;
                    } else {
                        if (calendarChangeV2Info != null && localCalendarObject.version < calendarChangeV2Info.version) {
                            // The object returned by the local query is changed in place and then
                            // saved; no new object is built.
                            localCalendarObject.attribute1 = calendarChangeV2Info.attribute1;
                            localCalendarObject.attribute2 = calendarChangeV2Info.attribute2;
                            localCalendarObject.version = calendarChangeV2Info.version;
                        }
                    }

                    calendarsToSave.add(localCalendarObject);
                }
            }
        }

        int saveSuccessSize = calendarSource.saveCalendarsWithUniqueKey(calendarsToSave);

        CalendarLog.log(new String[]{"[dealWithCalendarChangeV2Event]calendarsToSave:", String.valueOf(calendarsToSave
            .size()), ", saveSuccessSize:", String.valueOf(saveSuccessSize)});
        return true;
    }

    /**
     * Reads the local copies of the given calendars into a map from folder id to calendar id to
     * object. Returns null when params is empty or nothing is found, so callers must check for
     * null; params itself must not be null. From 500 params on, whole folders are read instead of
     * single calendars, so the map can then hold calendars that were not asked for.
     */
    public final Map<String, LongSparseArray<CalendarObject>> queryLocalCalendarsByParam(List<CalendarDBQueryParam> params) {
        if (params.isEmpty()) {
            return null;
        }

        Map<String, LongSparseArray<CalendarObject>> localAllCalendarObjects = new HashMap<>();

        List<CalendarObject> localCalendarObjectList;
        // For example, 600 params spread over 2 folders become one queryCalendars call for both
        // folders, while 499 params are looked up one by one by id and folder.
        if (params.size() >= 500) {
            // Params with a null or empty folder id are dropped from the folder query.
            Set<String> folderIds = new HashSet<>();
            for (CalendarDBQueryParam param : params) {
                if (param != null && !TextUtils.isEmpty(param.folderId)) {
                    folderIds.add(param.folderId);
                }
            }
            localCalendarObjectList = calendarSource.queryCalendars(new ArrayList<>(folderIds), false);
        } else {
            localCalendarObjectList = calendarSource.queryCalendarByCalendarDBQueryParam(params);
        }

        if (localCalendarObjectList == null || localCalendarObjectList.isEmpty()) {
            return null;
        }

        for (CalendarObject calendarObject : localCalendarObjectList) {
            if (calendarObject != null) {
                // Calendars of one folder share one array, so a later calendar with the same id
                // replaces the earlier one.
                LongSparseArray<CalendarObject> calendarObjects = localAllCalendarObjects.get(calendarObject.folderId);
                if (calendarObjects == null) {
                    calendarObjects = new LongSparseArray<>();
                }
                calendarObjects.put(calendarObject.calendarId, calendarObject);
                localAllCalendarObjects.put(calendarObject.folderId, calendarObjects);
            }
        }
        return localAllCalendarObjects;
    }

    /**
     * Same as queryLocalCalendarsByParam, but the inner map is keyed by getUniqueKey, which is
     * what the unique-key merge looks records up by. It has the same null results and the same
     * 500-param switch to whole-folder reads.
     */
    private Map<String, Map<String, CalendarObject>> queryLocalCalendarsByUniqueKey(List<CalendarEventUniqueKeyParam> params) {
        if (params.isEmpty()) {
            return null;
        }

        Map<String, Map<String, CalendarObject>> localAllCalendarObjects = new HashMap<>();

        List<CalendarObject> localCalendarObjectList;
        if (params.size() >= 500) {
            Set<String> folderIds = new HashSet<>();
            for (CalendarEventUniqueKeyParam param : params) {
                if (param != null && !TextUtils.isEmpty(param.folderId)) {
                    folderIds.add(param.folderId);
                }
            }
            localCalendarObjectList = calendarSource.queryCalendars(new ArrayList<>(folderIds), false);
        } else {
            localCalendarObjectList = calendarSource.queryCalendarByCalendarEventUniqueKeyParam(params);
        }

        if (localCalendarObjectList == null || localCalendarObjectList.isEmpty()) {
            return null;
        }

        for (CalendarObject calendarObject : localCalendarObjectList) {
            if (calendarObject != null) {
                Map<String, CalendarObject> calendarObjects = localAllCalendarObjects.get(calendarObject.folderId);
                if (calendarObjects == null) {
                    calendarObjects = new HashMap<>();
                }
                // A later record with the same unique key in one folder replaces the earlier one.
                calendarObjects.put(calendarObject.getUniqueKey(), calendarObject);
                localAllCalendarObjects.put(calendarObject.folderId, calendarObjects);
            }
        }
        return localAllCalendarObjects;
    }

    /**
     * Loads and collects instances one folder per step, then filters the collection and reports
     * it. Each call removes the first id from folderIds, so the list must be mutable and is
     * emptied as the chain runs. CalendarDataCenter$35 appends each folder's instances to
     * instances and calls back here, and the final call with no ids left applies the source
     * filters and calls callback.onSuccess. A null callback stops the chain at once, with nothing
     * loaded or reported.
     */
    final void loadFolderInstances(final long startTime, final long endTime, final List<String> folderIds, final Map<String, CalendarFolder> folderMap, final Callback<List<InstanceShowObject>> callback, final List<InstanceShowObject> instances) {
        if (callback == null) {
            return;
        }
        if (folderIds != null && !folderIds.isEmpty()) {
            // Taking the head of the list is what moves the chain forward; the same list object is
            // passed on to every later step.
            String folderId = folderIds.remove(0);
            CalendarLoader loader = this.calendarLoader;
            SingleCallback folderCallback = new CalendarDataCenter$35(this, folderMap, folderId, startTime, endTime, folderIds, callback, instances);
            // An empty folder id skips section loading, but the step still runs so the chain
            // continues with the next id.
            if (TextUtils.isEmpty(folderId)) {
                folderCallback.onResult(null);
                return;
            }
            long nonRepeatStartAnchor = NonRepeatAnchorManager.getInstance().getNonRepeatStartAnchor(folderId);
            CalendarLog.log(false, new String[]{"[TooLong2Manager]loadCalendarInSectionIfNecessary folderId:", folderId, ", startTime:", String.valueOf(startTime), ", endTime:", String.valueOf(endTime), ", nonRepeatStartAnchor:", String.valueOf(nonRepeatStartAnchor)});
            // When the folder's anchor lies before startTime, the section is not loaded and the
            // step reads instances straight away.
            if (nonRepeatStartAnchor < startTime) {
                CalendarLog.log(false, new String[]{"[TooLong2Manager]loadCalendarInSectionIfNecessary folderId:", folderId, ", nonRepeatStartAnchor < startTime "});
                folderCallback.onResult(null);
                return;
            }
            // load the section a day wider on both sides before reading the folder's instances
            long sectionEnd = Math.max(endTime + 86400000L, nonRepeatStartAnchor);
            // For example, a range from T to T+7 days with the anchor at T+3 days loads from T−1
            // day to T+8 days, while an anchor at T+30 days stretches the end to T+30 days. The
            // section callback runs folderCallback afterwards.
            loader.loadCalendarInSection(new SectionLoadParam(folderId, startTime - 86400000L, sectionEnd), new CalendarLoader.SectionLoadedCallback(loader, folderCallback), new AtomicInteger(3));
        } else {
            // Reached when no ids are left, including when the first call already had none.
            CalendarLog.log(false, new String[]{"[CalendarDataCenter]loadCalendarInSectionIfNecessary startTime=", DateFormatUtils.format(startTime), ", endTime=", DateFormatUtils.format(endTime), ", data.size=", instances != null ? String.valueOf(instances.size()) : "0"});
            if (instances != null && !instances.isEmpty()) {
                // Both switches are read once per load, not once per instance.
                boolean showJournalEvent = CloudSettings.isJournalEnabled();
                CalendarLog.log(false, new String[]{"[InstanceShowObjectUtils]filterBySource: showJournalEvent=", String.valueOf(showJournalEvent)});
                boolean hideServerMailEvent = !CalendarGrayUtil.isCalendarDataMergeEmailEnabled();
                Iterator<InstanceShowObject> iterator = instances.iterator();
                while (iterator.hasNext()) {
                    InstanceShowObject instanceShowObject = iterator.next();
                    if (instanceShowObject == null) {
                        iterator.remove();
                        continue;
                    }
                    // Ding events marked to hide are removed first, before the journal and share
                    // checks.
                    if (CalendarEventChecker.isDingEvent(instanceShowObject) && CalendarEventChecker.isDingToHide(instanceShowObject)) {
                        iterator.remove();
                        CalendarLog.log(true, new String[]{"[InstanceShowObjectUtils]filterBySource remove ding."});
                        continue;
                    }
                    // Journal events are removed only while the journal cloud setting is off.
                    if (!showJournalEvent && CalendarEventChecker.isJournalEvent(instanceShowObject)) {
                        iterator.remove();
                        CalendarLog.log(true, new String[]{"[InstanceShowObjectUtils]filterBySource remove journal Event. showJournalEvent=false.", instanceShowObject.toPrintInfo()});
                        continue;
                    }
                    // A shared event, or an event of the share owner, is removed when its
                    // privilege allows only free/busy viewing.
                    if (instanceShowObject.isShare() && (CalendarEventChecker.isShareEvent(instanceShowObject) || CalendarEventChecker.isShareOwner(instanceShowObject))
                        && instanceShowObject.getPrivilege() == CalendarSharePrivilege.VIEW_FREE_BUSY) {
                        iterator.remove();
                        CalendarLog.log(true, new String[]{"[InstanceShowObjectUtils]filterBySource remove share event.", instanceShowObject.toPrintInfo()});
                        continue;
                    }
                    // Server mail events are removed only while the mail data merge switch is off.
                    if (hideServerMailEvent && CalendarEventChecker.isServerMailEvent(instanceShowObject)) {
                        iterator.remove();
                        CalendarLog.log(true, new String[]{"[InstanceShowObjectUtils]filterBySource remove server mail event. isCalendarDataMerge=false. ", instanceShowObject.toPrintInfo()});
                    }
                }
            }
            // The list is filtered in place and the same object is reported. A null instances list
            // is reported as null.
            callback.onSuccess(instances);
        }
    }

    /** The instances of the user's folders in [startTime, endTime], filtered by source as loadFolderInstances does. */
    public final void queryInstanceShowObjects(long startTime, long endTime, Callback<List<InstanceShowObject>> callback) {
        // The folder list arrives asynchronously; CalendarDataCenter$32 builds the id list and the
        // map and starts loadFolderInstances.
        CalendarFolderManager.getInstance().listFolders(new CalendarDataCenter$32(this, callback, startTime, endTime));
    }

    /** Whether the user's profile shows their calendar: asked of the server when the user owns a folder, else false. */
    public final void isShowUserProfileCalendarShare(long userId, Callback<Boolean> callback) {
        // CalendarDataCenter$8 decides from the owned folders whether the server needs to be asked
        // at all.
        CalendarFolderManager.getInstance().getFolderObjectListByOwnerId(userId, new CalendarDataCenter$8(this, userId, callback));
    }

    /** The busy instances of the shown folders that overlap [startTime, endTime], but the one of excludeUniqueId, by start. */
    public final void listConflictInstanceShowObjects(long startTime, long endTime, String excludeUniqueId, SingleCallback callback) {
        // The folder map arrives asynchronously, and CalendarDataCenter$34 runs the whole conflict
        // search synchronously on it.
        CalendarFolderManager.getInstance().getFolderMap(new CalendarDataCenter$34(this, callback, startTime, endTime, excludeUniqueId));
    }

    /**
     * Reacts to a change in a folder's sharing. A background task updates the folder manager, then
     * either the folder's events are pulled again or a general sync is requested, depending on
     * needPullEvents. An empty folder id does nothing.
     */
    public final void onFolderShareChanged(String folderId, final boolean needPullEvents) {
        if (TextUtils.isEmpty(folderId)) {
            return;
        }
        CalendarFolderManager folderManager = CalendarFolderManager.getInstance();
        if (!TextUtils.isEmpty(folderId)) {
            CalendarRpcService.getInstance().runInBackground(new CalendarFolderManager.FolderShareChangedTask(folderManager, folderId, needPullEvents));
        }
        if (needPullEvents) {
            // Pulling the folder replaces the general sync; the two are never both requested here.
            calendarLoader.pullFolderEvents(folderId, true);
        } else {
            CalendarSyncHelper.requestSync(false);
        }
    }

    /**
     * Returns the ids that have no verification record. Empty input gives null, and the list must
     * not be null. With no records at all, the same list object comes back; otherwise a new list
     * without null ids is returned. For example, ids 1, 2 and 3 with a record for 2 give 1 and 3.
     */
    public final List<Long> filterUnverified(List<Long> calendarIds) {
        if (calendarIds.isEmpty()) {
            return null;
        }
        List<Long> unverifiedIds = null;
        List<EntryVerification> entryVerifications = verificationSource.query(calendarIds);
        if (entryVerifications != null && !entryVerifications.isEmpty()) {
            unverifiedIds = new ArrayList<>();
            Set<Long> checkedIds = new HashSet<>();
            for (EntryVerification entryVerification : entryVerifications) {
                if (entryVerification != null) {
                    // Any record counts, valid or not, so an id known to be invalid is not
                    // returned here.
                    checkedIds.add(entryVerification.mId);
                }
            }

            for (Long calendarId : calendarIds) {
                if (calendarId != null && !checkedIds.contains(calendarId)) {
                    unverifiedIds.add(calendarId);
                }
            }
        } else {
            // The caller's list itself is returned, so changing the result also changes the
            // argument.
            unverifiedIds = calendarIds;
        }

        return unverifiedIds;
    }

    /**
     * Returns the ids whose verification record is marked invalid. Empty input, or no records at
     * all, gives null rather than an empty list, and ids without a record are left out. For
     * example, ids 1, 2 and 3 with record 1 valid and record 2 invalid give only 2.
     */
    public final List<Long> filterInvalidIds(List<Long> calendarIds) {
        if (calendarIds.isEmpty()) {
            return null;
        }
        List<Long> ids = null;
        List<EntryVerification> entryVerifications = verificationSource.query(calendarIds);
        if (entryVerifications != null && !entryVerifications.isEmpty()) {
            ids = new ArrayList<>();
            LongSparseArray<EntryVerification> entryVerificationLongSparseArray = new LongSparseArray<>();
            for (EntryVerification entryVerification : entryVerifications) {
                if (entryVerification != null) {
                    // If two records share an id, the later one decides its validity.
                    entryVerificationLongSparseArray.put(entryVerification.mId, entryVerification);
                }
            }
            for (Long calendarId : calendarIds) {
                if (calendarId != null) {
                    EntryVerification entryVerification = entryVerificationLongSparseArray.get(calendarId);
                    if (entryVerification != null && !entryVerification.mIsValid) {
                        ids.add(calendarId);
                    }
                }
            }
        }
        return ids;
    }

    /**
     * Sends each setting's value to the server under the key "selected_android", one model per
     * non-null setting. A null list, or a list holding only nulls, fails the callback with code
     * "-1" before any request is sent. Otherwise the answer comes back through the listener below.
     */
    public final void updateFolderSetting(List<CalendarFolderSetting> folderSettings, final Callback<Void> callback) {
        // The listener relays through CallbackUtils, so the caller's callback may be null.
        ApiEventListener<Void> listener = new ApiEventListener<Void>() {
            @Override
            public void onDataReceived(Void ret) {
                CallbackUtils.onSuccess(callback, ret);
            }

            @Override
            public void onException(String code, String reason) {
                CallbackUtils.onException(callback, code, reason);
            }

            @Override
            public void onProgress(Void progress, int progressCode) {
            }
        };
        if (folderSettings == null) {
            // The failure is reported before the error log is written, and the method returns
            // without a request.
            listener.onException("-1", "");
            ErrorLogger.logError("updateFolderSetting ", "-1", "folderSettingUpdateObject ==null");
            return;
        }
        List<FolderSettingUpdateModel> updateModels = new ArrayList<>();
        for (CalendarFolderSetting folderSetting : folderSettings) {
            if (folderSetting != null) {
                FolderSettingUpdateModel updateModel = new FolderSettingUpdateModel();
                updateModel.folderId = folderSetting.folderId;
                updateModel.key = "selected_android";
                updateModel.value = folderSetting.value;
                updateModels.add(updateModel);
            }
        }
        if (updateModels.isEmpty()) {
            listener.onException("-1", "folderSettingUpdateModelList is empty.");
            return;
        }
        // Same chain as the profile-entry check: the result relay wraps the listener, the request
        // handler wraps the relay under the tag "calendar_update_folder_setting", and markRequest
        // precedes the call.
        CalendarRpcHelper.VoidResultRelay resultListener = new CalendarRpcHelper.VoidResultRelay(rpcHelper, listener);
        CalendarIdlService idlService = CalendarIdlService.getInstance();
        CalendarRpcHelper.VoidRequestHandler requestListener = new CalendarRpcHelper.VoidRequestHandler(rpcHelper, resultListener, "calendar_update_folder_setting");
        idlService.markRequest("updateFolderSetting");
        idlService.calendarService.updateFolderSetting(updateModels, requestListener);
    }

    /** The calendar server's RPC service, the request marked by name. */
    static CalendarIService service(String request) {
        // markRequest runs before the service is returned, so every RPC below records its name
        // before it is sent.
        CalendarIdlService idlService = CalendarIdlService.getInstance();
        idlService.markRequest(request);
        return idlService.calendarService;
    }

    /**
     * The current user's open id, sent as the user argument of the profile and setting RPCs.
     */
    private static Long uid() {
        return AuthService.getInstance().getOpenId();
    }

    /**
     * Every RPC method below follows one pattern: service() marks the request by name,
     * rpcHelper.handler wraps the listener under a tag, and the listener relays to the caller.
     * Only each listener's handling of the answer differs.
     */
    public final void createEvent(CalendarObject calendar, Callback<CalendarEventTarget> callback) {
        service("createEvent").createEvent(calendar, rpcHelper.handler("calendar_create_event", new CalendarDataCenter$16(this, callback)));
    }

    public final void updateEvent(CalendarObject calendar, Callback<CalendarEventTarget> callback) {
        service("updateEvent").updateEvent(calendar, rpcHelper.handler("calendar_update_event", new CalendarDataCenter$17(this, callback)));
    }

    /** The user's answer (accept, decline, tentative) to an invitation. */
    public final void respondEvent(CalendarEventTarget target, EnumCalendarSelfStatus status, Callback<CalendarEventTarget> callback) {
        service("respondEvent").respondEvent(target, status, rpcHelper.handler("calendar_respond_event", new CalendarDataCenter$20(this, callback)));
    }

    public final void moveEvent(CalendarEventTarget target, String folderId, Callback<CalendarEventTarget> callback) {
        service("moveEvent").moveEvent(target, folderId, rpcHelper.handler("calendar_move_event", new CalendarDataCenter$21(this, callback)));
    }

    public final void deleteEvent(CalendarEventTarget target, Callback<Void> callback) {
        // The Void answer reaches the caller as received.
        service("deleteEvent").deleteEvent(target, rpcHelper.handler("calendar_delete_event", new CalendarDataCenter$2(this, callback)));
    }

    public final void cancelEvent(CalendarEventTarget target, Callback<Void> callback) {
        // Unlike deleteEvent, the answer is a Boolean, which the listener replaces with a null
        // success.
        service("cancelEvent").cancelEvent(target, rpcHelper.handler("calendar_cancel_event", new CalendarDataCenter$27(this, callback)));
    }

    public final void updateEventAlarm(CalendarEventTarget target, AlarmModel alarm, Callback<Void> callback) {
        // The server's Boolean is dropped; the caller only learns whether the alarm update failed.
        service("updateEventAlarm").updateEventAlarm(target, alarm, rpcHelper.handler("calendar_update_alarm", new CalendarDataCenter$18(this, callback)));
    }

    /** Tells the server that the user has read the event; nobody waits for the answer. */
    public final void markEventRead(CalendarEventTarget target) {
        // The listener is built with no callback, so neither the result nor an error reaches a
        // caller.
        service("markEventRead").markEventRead(target, rpcHelper.handler("calendar_mark_read", new CalendarDataCenter$19(this)));
    }

    public final void getEvent(CalendarEventTarget target, Callback<CalendarEventResult> callback) {
        service("getEvent").getEvent(target, rpcHelper.handler("calendar_get_event", new CalendarDataCenter$26(this, callback)));
    }

    public final void queryEvents(String folderId, long startTime, long endTime, Callback<CalendarQueryResult> callback) {
        // The CalendarQueryResult is passed through untouched; the instance filters of
        // loadFolderInstances are not applied to it.
        service("queryEvents").queryEvents(folderId, startTime, endTime, rpcHelper.handler("calendar_query_events", new CalendarDataCenter$15(this, callback)));
    }

    public final void listEventBase(CalendarEventBaseRequestModel request, Callback<CalendarEventBaseListModel> callback) {
        service("listEventBase").listEventBase(request, rpcHelper.handler("calendar_list_event_base", new CalendarDataCenter$31(this, callback)));
    }

    public final void viewFreeBusy(String folderId, long startTime, long endTime, Callback<ViewFreeBusyResult> callback) {
        service("viewFreeBusy").viewFreeBusy(folderId, startTime, endTime, rpcHelper.handler("calendar_view_free_busy", new CalendarDataCenter$28(this, callback)));
    }

    /** Asks the server whether the calendars are still valid; when it fails, they count as unverified again. */
    public final void checkCalendar(List<Long> calendarIds) {
        // Success is ignored. Only a failure acts, by deleting the verification records of
        // calendarIds.
        service("checkCalendar").checkCalendar(calendarIds, rpcHelper.handler("calendar_check_calendar", new CalendarDataCenter$7(this, calendarIds)));
    }

    public final void getCheckInCode(CalendarEventTarget target, Callback<CalendarCheckInCodeObject> callback) {
        service("getCheckInCode").getCheckInCode(target, rpcHelper.handler("calendar_get_check_in_code", new CalendarDataCenter$13(this, callback)));
    }

    public final void updateCheckInCode(CalendarEventTarget target, CalendarCheckInCodeObject code, Callback<Void> callback) {
        // The listener reports null on success, whatever the server returned.
        service("updateCheckInCode").updateCheckInCode(target, code, rpcHelper.handler("calendar_update_check_in_code", new CalendarDataCenter$14(this, callback)));
    }

    public final void checkIn(CalendarEventTarget target, String code, Callback<RpcResultObject> callback) {
        service("checkIn").checkIn(target, code, rpcHelper.handler("calendar_check_in", new CalendarDataCenter$25(this, callback)));
    }

    public final void getFolderSetting(String folderId, ApiEventListener<FolderSettingResult> listener) {
        // The caller passes an ApiEventListener, which is notified through ApiListenerUtils rather
        // than CallbackUtils.
        service("getFolderSetting").getFolderSetting(folderId, rpcHelper.handler("calendar_get_folder_setting", new CalendarDataCenter$6(this, listener)));
    }

    public final void subscribeFolder(CalendarFolder folder, Callback<Void> callback) {
        service("subscribeFolder").subscribeFolder(folder, rpcHelper.handler("calendar_subscribe_folder", new CalendarDataCenter$4(this, callback)));
    }

    public final void unsubscribeFolder(String folderId, Callback<Void> callback) {
        service("unsubscribeFolder").unsubscribeFolder(folderId, rpcHelper.handler("calendar_unsubscribe_folder", new CalendarDataCenter$3(this, callback)));
    }

    public final void deleteFolder(String folderId, Callback<Void> callback) {
        service("deleteFolder").deleteFolder(folderId, rpcHelper.handler("calendar_delete_folder", new CalendarDataCenter$5(this, callback)));
    }

    public final void getUserProfile(Callback<CalendarUserProfile> callback) {
        // The user is always the current account; there is no parameter for another user.
        service("getUserProfile").getUserProfile(uid(), rpcHelper.handler("calendar_get_user_profile", new CalendarDataCenter$9(this, callback)));
    }

    public final void updateUserProfile(CalendarUserProfile profile, Callback<Void> callback) {
        service("updateUserProfile").updateUserProfile(uid(), profile, rpcHelper.handler("calendar_update_user_profile", new CalendarDataCenter$11(this, callback)));
    }

    /** Whether the user's profile shows their calendar (see isShowUserProfileCalendarShare). */
    public final void updateUserProfileCalendarShare(boolean show, Callback<Void> callback) {
        // Sent as updateCalendarEntry. Its Boolean answer is dropped and the caller gets a null
        // success.
        service("updateCalendarEntry").updateCalendarEntry(uid(), show, rpcHelper.handler("calendar_update_profile_entry", new CalendarDataCenter$30(this, callback)));
    }

    public final void updateCalendarSetting(String key, String value, Callback<Void> callback) {
        // The key and value are sent as given; the listener turns the Boolean answer into a null
        // success.
        service("updateCalendarSetting").updateCalendarSetting(uid(), key, value, rpcHelper.handler("calendar_update_setting", new CalendarDataCenter$22(this, callback)));
    }

    /** Whether others see the user's events or only when the user is busy (setting "allow_view_free_busy"). */
    public final void getFreeBusyPrivilege(Callback<CalendarSharePrivilege> callback) {
        // The listener reduces the whole settings list to one privilege, and UNKNOWN is the result
        // when the key is absent.
        service("listCalendarSettings").listCalendarSettings(uid(), rpcHelper.handler("calendar_list_settings", new CalendarDataCenter$29(this, callback)));
    }

    /** Shows a pushed alert when its folder is shown: the local record is looked up, then its float or popup. */
    public final void onCalendarAlert(CalendarAlertObject alertObject, boolean showNotification) {
        // The folder is looked up synchronously and handed straight to
        // CalendarDataCenter$36.onResult. alertObject must not be null, since its folderId is read
        // first.
        new CalendarDataCenter$36(this, alertObject, showNotification).onResult(CalendarFolderManager.getInstance().getFolderById(alertObject.folderId));
    }

    /**
     * Rebuilds the local push schedule for public calendars when local push is supported. Each
     * upcoming reminder from queryLatestPublicReminds becomes one PublicRemindPushAction, and the
     * whole list goes to setPushActions. A null or empty result sets an empty list, and a failure
     * is only logged.
     */
    public final void genLocalPushOfPublicCalendar() {
        if (!CalendarGrayUtil.isLocalPushSupported()) {
            return;
        }
        CalendarLog.log(false, new String[]{"genLocalPushOfPublicCalendar"});
        queryLatestPublicReminds(new Callback<List<SortableItem>>() {
            @Override
            public void onSuccess(List<SortableItem> data) {
                CalendarLog.log(false,new String[]{"genLocalPushOfPublicCalendar onSuccess size=", CollectionUtils.isEmpty(data) ? "0" : String.valueOf(data.size())});
                List<IPushAction> results = new ArrayList<>();
                if (!CollectionUtils.isEmpty(data)) {
                    for (SortableItem item : data) {
                        if (item != null) {
                            results.add(new PublicRemindPushAction(item));
                        }
                    }
                }
                // Called even when no reminders were found, so the push manager receives an empty
                // list.
                CalendarLocalPushManager.getInstance().setPushActions(results);
            }

            @Override
            public void onException(String code, String reason) {
                CalendarLog.log(true,new String[]{"genLocalPushOfPublicCalendar failed, code:", code, ", reason:", reason});
            }

            @Override
            public void onProgress(List<SortableItem> data, int progress) {

            }
        });
    }

    /**
     * Collects the next reminders of folders marked for local push. It works synchronously despite
     * taking a callback. Instances from now to 72 hours ahead are read per folder, and every
     * reminder of every instance yields an alarm time. Only future alarms are kept, then the list
     * is sorted with SortableItemOrder.sortByKey and cut to 16. No folders reports null.
     */
    private void queryLatestPublicReminds(final Callback<List<SortableItem>> callback) {
        List<CalendarFolder> folderObjects = folderSource.queryFolderObjectOfLocalPush();
        if (CollectionUtils.isEmpty(folderObjects)) {
            // With the feature switch on, the callback is called directly and must not be null;
            // otherwise CallbackUtils makes the call.
            if (CalendarFeatureSwitchUtil.isFeatureEnabled("f_210528_local_public_remind_android")) {
                callback.onSuccess(null);
            } else {
                CallbackUtils.onSuccess(callback, null);
            }
            return;
        }
        long start = DisplayUtils.now();
        // 259200000 ms is 3 × 86400000 ms, three days from now.
        long end = start + 259200000L;

        List<InstanceShowObject> instances = new ArrayList<>();
        for (CalendarFolder folderObject : folderObjects) {
            if (folderObject != null) {
                CalendarLog.log(new String[]{"queryLatestPublicReminds of folder:", String.valueOf(folderObject)});
                // Each folder is queried on its own, and the instances are pooled before any
                // reminder is looked at.
                List<InstanceShowObject> instanceShowObjects = calendarSource.queryInstances(folderObject, start, end);
                if (!CollectionUtils.isEmpty(instanceShowObjects)) {
                    instances.addAll(instanceShowObjects);
                }
            }
        }
        long nowMillis = DisplayUtils.now();
        List<SortableItem> sortableItems = new ArrayList<>();
        for (InstanceShowObject instanceShowObject : instances) {
            if (instanceShowObject != null) {
                List<AlarmModel> reminders = instanceShowObject.getAlarmModels();
                if (!CollectionUtils.isEmpty(reminders)) {
                    for (AlarmModel reminder : reminders) {
                        if (reminder != null) {
                            // Reminder times are minutes before start. For example, a timed event
                            // starting at 10:00 with a 15-minute reminder alarms at 09:45. For
                            // all-day events the raw zone offset, without daylight saving, is also
                            // subtracted from the start.
                            long alarmMillis = instanceShowObject.isAllDayEvent() ?
                                instanceShowObject.getInstanceStartTimeMillis() - Calendar.getInstance().get(Calendar.ZONE_OFFSET) - reminder.getTime() * 60 * 1000 :
                                instanceShowObject.getInstanceStartTimeMillis() - reminder.getTime() * 60 * 1000;
                            // Alarms at or before now are dropped, so an instance can contribute
                            // some of its reminders and not others.
                            if (alarmMillis > nowMillis) {
                                CalendarLog.log(new String[]{"queryLatestPublicReminds add, alarmAtMillis:", String.valueOf(alarmMillis),
                                    ", folderId:", instanceShowObject.getFolderId(), ", uniqueId:", instanceShowObject.getUniqueId(),
                                    ", recurrenceId:", instanceShowObject.getRecurrenceIdOrStartTime(), ", calendarId:", String.valueOf(instanceShowObject.getCalendarId())});
                                sortableItems.add(new SortableItem(alarmMillis, instanceShowObject));
                            }
                        }
                    }
                }
            }
        }
        Collections.sort(sortableItems, SortableItemOrder.sortByKey);
        int max = 16;
        if (sortableItems.size() > max) {
            // For example, 20 future alarms keep the first 16 in sorted order. subList returns a
            // view of the sorted list, not a copy.
            sortableItems = sortableItems.subList(0, max);
        }
        if (CalendarFeatureSwitchUtil.isFeatureEnabled("f_210528_local_public_remind_android")) {
            callback.onSuccess(sortableItems);
        } else {
            CallbackUtils.onSuccess(callback, sortableItems);
        }
    }

}
