package unnamed;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarScope;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.db.DataSourceCalendarImpl;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * The calendar's event service: answers, cancels and deletes go to the calendar server and change the local store,
 * on one background thread; results reach the callback on the main thread. The calendar server is not here: what it
 * is sent is kept in sent.
 */
public final class CalendarEventService {
    private static final CalendarEventService INSTANCE = new CalendarEventService();

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    final List<Object> sent = new ArrayList<>();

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

    /** Sends an attendee's answer. */
    public void send(final CalendarRequestBuilder request, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                keep(request);
                CallbackUtils.onSuccess(callback, null);
            }
        });
    }

    /** Asks for the event's reminder again in the given minutes (0: when it starts). */
    public void remindLater(final CalendarEventTarget target, final int minutes, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                keep("remindLater " + target.uniqueId + " +" + minutes);
                CallbackUtils.onSuccess(callback, null);
            }
        });
    }

    /** Loads the account's calendar afresh: the caches are dropped and the events are read again from the store. */
    public void clearCalendarDataAndReFetch(final long accountId, final boolean force, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                keep("reFetch " + accountId);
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
            MainHandler3.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(allLogin);
                }
            });
        }
    }

    /** Tells the server a notice was read (runs on the caller's thread). */
    void sendResponse(CalendarResponseRequest request) {
        keep(request);
    }

    /** Deletes a schedule (every instance of the calendar entry). */
    public void deleteSchedule(final long calendarId, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                remove("deleteSchedule " + calendarId, new Predicate<InstanceShowObject>() {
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
                remove("deleteCurrentDate " + calendarId + "/" + eventId + "@" + startMillis, new Predicate<InstanceShowObject>() {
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
     * Removes an event's instances for the scope: the one instance (ONE), it and the later ones (TAIL), or all. Runs
     * on the service's thread (the cancel and delete tasks call it there).
     */
    void removeInstances(final String folderId, final String uniqueId, final String recurrenceId, final String scope, Callback callback) {
        final long from = NumberParser.parseLong(recurrenceId, Long.MIN_VALUE);
        remove("remove " + folderId + "/" + uniqueId + "/" + recurrenceId + "/" + scope, new Predicate<InstanceShowObject>() {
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

    private void remove(String request, Predicate<InstanceShowObject> filter, Callback callback) {
        keep(request);
        if (DataSourceCalendarImpl.removeIf(filter)) {
            CallbackUtils.onSuccess(callback, null);
        } else {
            CallbackUtils.onException(callback, "-1", "no such event");
        }
    }

    private void keep(Object request) {
        synchronized (sent) {
            sent.add(request);
        }
    }
}
