package unnamed;

import com.alibaba.android.calendar.base.interfaces.CalendarInterface;
import com.alibaba.android.calendar.base.interfaces.data.idl.AlarmModel;
import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarScope;
import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarSelfStatus;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.db.DataSourceCalendarImpl;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * The calendar's event service: answers, reminders, cancels and deletes go to the calendar server (through the data
 * center) and change the local store, on one background thread; results reach the callback on the main thread.
 */
public final class CalendarEventService {
    private static final CalendarEventService INSTANCE = new CalendarEventService();

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final DataSourceCalendarImpl store = new DataSourceCalendarImpl();

    private CalendarEventService() {
    }

    public static CalendarEventService getInstance() {
        return INSTANCE;
    }

    public static ExecutorService getExecutor() {
        return INSTANCE.executor;
    }

    /** Makes the data source the calendar home shows as the user's own. */
    public void setDataSource(String dataSource) {
        LocalStorage.putString(CalendarDataHelper.KEY_DATA_SOURCE, dataSource);
    }

    /** Pulls the records of each of the user's folders from the calendar server into the local store. */
    public void refresh() {
        CalendarFolderManager.getInstance().listFolders(new com.alibaba.android.calendar.data.callback.SingleCallback() {
            @Override
            public void onResult(Object folders) {
                for (CalendarFolder folder : (List<CalendarFolder>) folders) {
                    com.alibaba.android.calendar.base.interfaces.CalendarInterface.getInstance().getDataCenter().calendarLoader
                            .pullFolderEvents(folder.folderId, false);
                }
            }
        });
    }

    /** Sends an attendee's answer; the callback has the server's reply. */
    public void send(final CalendarRequestBuilder request, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                EnumCalendarSelfStatus status = request.action == CalendarRequestBuilder.ACCEPT ? EnumCalendarSelfStatus.ACCEPTED
                        : request.action == CalendarRequestBuilder.TENTATIVE ? EnumCalendarSelfStatus.TENTATIVE : EnumCalendarSelfStatus.REJECTED;
                CalendarInterface.getInstance().getDataCenter().respondEvent(request.target, status, callback);
            }
        });
    }

    /**
     * Asks for the event's reminder again in the given minutes from now (0: when it starts): the server's event gets
     * its reminder that many minutes before the start it holds, rounded to the minute; the callback has the server's
     * reply, a failure when it holds no such event.
     */
    public void remindLater(final CalendarEventTarget target, final int minutes, final Callback callback) {
        final long remindAt = DisplayUtils.now() + minutes * 60000L;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final CalendarDataCenter dataCenter = CalendarInterface.getInstance().getDataCenter();
                dataCenter.getEvent(target, new Callback<CalendarEventResult>() {
                    @Override
                    public void onSuccess(CalendarEventResult result) {
                        if (result == null || result.calendar == null || result.calendar.eventObject == null) {
                            CallbackUtils.onException(callback, "-1", "no such event");
                            return;
                        }
                        long start = result.calendar.eventObject.startTime;
                        int before = minutes == 0 ? 0 : (int) Math.round((start - remindAt) / 60000d);
                        dataCenter.updateEventAlarm(target, new AlarmModel(before), callback);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        CallbackUtils.onException(callback, code, reason);
                    }
                });
            }
        });
    }

    /** Loads the account's calendar afresh: the caches are dropped and the events are read again from the store. */
    public void clearCalendarDataAndReFetch(final long accountId, final boolean force, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                CalendarSyncHelper.syncCalendar();
                CallbackUtils.onSuccess(callback, null);
            }
        });
    }

    /** Answers (on the main thread) whether every mail account the calendar syncs with is signed in. */
    public static final class CheckAllAccountLoginTask implements Runnable {
        final CalendarEventService service;
        final com.alibaba.android.calendar.data.callback.SingleCallback callback;

        public CheckAllAccountLoginTask(CalendarEventService service, com.alibaba.android.calendar.data.callback.SingleCallback callback) {
            this.service = service;
            this.callback = callback;
        }

        @Override
        public void run() {
            final boolean allLogin = LoginStateManager.getInstance().isLogin();
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(allLogin);
                }
            });
        }
    }

    /** Tells the server a notice was read (runs on the caller's thread). */
    void sendResponse(CalendarResponseRequest request) {
        CalendarEventTarget target = new CalendarEventTarget();
        target.uniqueId = request.eventKey;
        CalendarInterface.getInstance().getDataCenter().markEventRead(target);
    }

    /** Deletes a schedule (every instance of the calendar entry). */
    public void deleteSchedule(final long calendarId, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                remove(false, new Predicate<InstanceShowObject>() {
                    @Override
                    public boolean test(InstanceShowObject instance) {
                        return instance.getCalendarId() == calendarId;
                    }
                }, callback);
            }
        });
    }

    /** Deletes the one instance of a schedule that starts at startMillis. */
    public void deleteCurrentDate(final long calendarId, final long eventId, final long startMillis, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                remove(false, new Predicate<InstanceShowObject>() {
                    @Override
                    public boolean test(InstanceShowObject instance) {
                        return instance.getCalendarId() == calendarId && instance.getEventId() == eventId
                                && instance.getInstanceStartTimeMillis() == startMillis;
                    }
                }, callback);
            }
        });
    }

    /**
     * Removes an event's instances for the scope: the one instance (ONE), it and the later ones (TAIL), or all; the
     * organizer's cancel when asked, else a delete. Runs on the service's thread (the cancel and delete tasks call it
     * there).
     */
    void removeInstances(final String folderId, final String uniqueId, final String recurrenceId, final String scope, boolean cancel, Callback callback) {
        final long from = NumberParser.parseLong(recurrenceId, Long.MIN_VALUE);
        remove(cancel, new Predicate<InstanceShowObject>() {
            @Override
            public boolean test(InstanceShowObject instance) {
                if (!instance.getFolderId().equals(folderId) || !instance.getUniqueId().equals(uniqueId)) {
                    return false;
                }
                if (EnumCalendarScope.ONE.getValue().equals(scope)) {
                    return instance.getRecurrenceIdOrStartTime().equals(recurrenceId);
                }
                if (EnumCalendarScope.TAIL.getValue().equals(scope)) {
                    return instance.getInstanceStartTimeMillis() >= from;
                }
                return true;
            }
        }, callback);
    }

    /**
     * Removes the matching instances from the local store; the server cancels or deletes each event none of whose
     * instances is left, then the calendar loads afresh.
     */
    private void remove(boolean cancel, Predicate<InstanceShowObject> filter, Callback callback) {
        List<InstanceShowObject> before = store.queryInstances((CalendarFolder) null, Long.MIN_VALUE, Long.MAX_VALUE);
        if (!DataSourceCalendarImpl.removeIf(filter)) {
            CallbackUtils.onException(callback, "-1", "no such event");
            return;
        }
        Set<String> left = new HashSet<>();
        for (InstanceShowObject instance : store.queryInstances((CalendarFolder) null, Long.MIN_VALUE, Long.MAX_VALUE)) {
            left.add(instance.getFolderId() + "/" + instance.getUniqueId());
        }
        CalendarDataCenter dataCenter = CalendarInterface.getInstance().getDataCenter();
        for (InstanceShowObject instance : before) {
            if (filter.test(instance) && left.add(instance.getFolderId() + "/" + instance.getUniqueId())) {
                CalendarEventTarget target = new CalendarEventTarget();
                target.folderId = instance.getFolderId();
                target.uniqueId = instance.getUniqueId();
                if (cancel) {
                    dataCenter.cancelEvent(target, null);
                } else {
                    dataCenter.deleteEvent(target, null);
                }
            }
        }
        CalendarSyncHelper.syncCalendar();
        CallbackUtils.onSuccess(callback, null);
    }
}
