package unnamed;

import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.calendar.db.DataSourceCalendar;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Loads calendar records from the server into the local store through the data center. */
public final class CalendarLoader {
    final CalendarDataCenter dataCenter;
    final CalendarRpcHelper rpcHelper;
    final DataSourceCalendar calendarSource;

    public CalendarLoader(CalendarDataCenter dataCenter, CalendarRpcHelper rpcHelper, DataSourceCalendar calendarSource) {
        this.dataCenter = dataCenter;
        this.rpcHelper = rpcHelper;
        this.calendarSource = calendarSource;
    }

    /** Loads the folder's records of the section (tried up to retries times), then tells the callback. */
    public void loadCalendarInSection(final SectionLoadParam param, final SingleCallback callback, final AtomicInteger retries) {
        CalendarRpcService.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                List<CalendarObject> records = null;
                while (records == null && retries.getAndDecrement() > 0) {
                    CalendarIdlService.getInstance().markRequest("listCalendarsInSection");
                    records = CalendarIdlService.getInstance().calendarService.listCalendars(param.folderId, param.startTime, param.endTime);
                }
                if (records != null) {
                    dataCenter.dealWithCalendarsWithUniqueKey(records, false, false);
                    NonRepeatAnchorManager anchors = NonRepeatAnchorManager.getInstance();
                    anchors.setNonRepeatStartAnchor(param.folderId, Math.min(anchors.getNonRepeatStartAnchor(param.folderId), param.startTime));
                }
                callback.onResult(records);
            }
        });
    }

    /** Pulls all the folder's records again (overriding the local ones when asked). */
    public void pullFolderEvents(final String folderId, final boolean override) {
        CalendarRpcService.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                CalendarIdlService.getInstance().markRequest("pullFolderEvents");
                dataCenter.dealWithCalendarsWithUniqueKey(
                        CalendarIdlService.getInstance().calendarService.listCalendars(folderId, Long.MIN_VALUE, Long.MAX_VALUE), override, false);
                InstanceShowObjectDataCenter.getInstance().clearCacheByFolderIds(Collections.singletonList(folderId));
            }
        });
    }

    /** After a section load: the folder's instances are read (the load's own result is not passed on). */
    static final class SectionLoadedCallback implements SingleCallback {
        final CalendarLoader loader;
        final SingleCallback folderCallback;

        SectionLoadedCallback(CalendarLoader loader, SingleCallback folderCallback) {
            this.loader = loader;
            this.folderCallback = folderCallback;
        }

        @Override
        public void onResult(Object ret) {
            folderCallback.onResult(null);
        }
    }
}
