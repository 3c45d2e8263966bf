package unnamed;

import android.net.Uri;

import com.alibaba.android.calendar.base.interfaces.CalendarInterface;
import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseListModel;
import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseModel;
import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseRequestModel;
import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.db.DataSourceCalendarImpl;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The calendar's RPC service. The calendar server is not here, so a range's events are answered from the local
 * event store that the server's sync fills; results reach the callback on the main thread.
 */
public final class CalendarRpcService {
    static final String DETAIL_URL = "dingtalk://dingtalkclient/page/calendar_detail";
    private static final CalendarRpcService INSTANCE = new CalendarRpcService();

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private CalendarRpcService() {
    }

    public static CalendarRpcService getInstance() {
        return INSTANCE;
    }

    /** The events that start in [startTime, endTime] of every calendar, by start. */
    public void listEventBase(CalendarEventBaseRequestModel request, Callback<CalendarEventBaseListModel> callback) {
        CalendarEventBaseListModel list = new CalendarEventBaseListModel();
        for (InstanceShowObject instance : new DataSourceCalendarImpl().queryInstances((CalendarFolder) null, request.startTime, request.endTime + 1)) {
            CalendarEventBaseModel event = new CalendarEventBaseModel();
            event.folderId = instance.getFolderId();
            event.uniqueId = instance.getUniqueId();
            event.title = instance.title;
            event.startTime = instance.getInstanceStartTimeMillis();
            event.endTime = instance.getInstanceEndTimeMillis();
            event.detailUrl = Uri.parse(DETAIL_URL).buildUpon().appendQueryParameter("folderId", event.folderId)
                    .appendQueryParameter("uniqueId", event.uniqueId).build().toString();
            list.calendarEvents.add(event);
        }
        CallbackUtils.onSuccess(callback, list);
    }

    /** Asks the calendar server for the holiday arrangement it publishes; the listener hears its answer. */
    public void getHolidayArrangements(ApiEventListener<Object> listener) {
        CalendarDataCenter.service("getHolidayArrangements").getHolidayArrangements(
                CalendarInterface.getInstance().getDataCenter().rpcHelper.handler("calendar_get_holiday", listener));
    }

    public void runInBackground(Runnable task) {
        executor.execute(task);
    }

    /** The stored calendar record of a folder, or null; answered on the main thread. */
    public void queryCalendar(final long calendarId, final String folderId, final Callback<CalendarObject> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                java.util.List<CalendarObject> found = new DataSourceCalendarImpl().queryCalendarByCalendarDBQueryParam(
                        java.util.Collections.singletonList(new CalendarDBQueryParam(calendarId, folderId)));
                final CalendarObject calendar = found == null || found.isEmpty() ? null : found.get(0);
                CallbackUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(calendar);
                    }
                });
            }
        });
    }

    /** The instances that overlap [start, end] other than the one of excludeUniqueKey, by start; answered on the main thread. */
    public void queryEventsByRange(final long start, final long end, final String excludeUniqueKey, final SingleCallback callback) {
        final java.util.List<InstanceShowObject> conflicts = new java.util.ArrayList<>();
        for (InstanceShowObject instance : new DataSourceCalendarImpl().queryInstances((CalendarFolder) null, Long.MIN_VALUE, end)) {
            if (instance.getInstanceEndTimeMillis() > start && !java.util.Objects.equals(instance.getUniqueId(), excludeUniqueKey)) {
                conflicts.add(instance);
            }
        }
        CallbackUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onResult(conflicts);
            }
        });
    }

    /** Runs listEventBase on the RPC service's thread. */
    public static final class ListEventBaseTask implements Runnable {
        final CalendarRpcService service;
        final CalendarEventBaseRequestModel requestModel;
        final Callback callback;

        public ListEventBaseTask(CalendarRpcService service, CalendarEventBaseRequestModel requestModel, Callback callback) {
            this.service = service;
            this.requestModel = requestModel;
            this.callback = callback;
        }

        @Override
        public void run() {
            service.listEventBase(requestModel, callback);
        }
    }
}
