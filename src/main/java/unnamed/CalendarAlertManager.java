/*
 * Decides whether a calendar reminder that fired within the last five minutes should be shown now.
 * If so, it shows it as a floating window or a popup, sometimes with a notification, and then arms
 * an alarm for the next future reminder. Two paths share this flow: showAlert works on
 * CalendarAlert lists fetched through AsyncExecutor, and tryAlertV2 works on
 * SystemCalendarInstance lists from CalendarQueryManager; tryAlert picks one by a feature switch.
 * Both paths read and write the same LocalStorage keys for the last shown alert's time, type and
 * id, and any match must be later than the stored time, so the same reminder time is not shown
 * twice. When no future reminder exists or a query fails, setTomorrowAlarm arms a one-day alarm,
 * throttled by a stored timestamp that the next-alert scheduling resets to 0.
 */
package unnamed;

import android.content.res.Resources;
import android.text.SpannableString;

import com.alibaba.android.calendar.system.event.SystemCalendarInstance;
import com.alibaba.android.calendar.system.event.SystemCalendarReminder;
import com.alibaba.android.dingtalkbase.floatwindow.FloatCommonView;
import com.alibaba.android.dingtalkbase.floatwindow.FloatDisplayAsyncObject;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowShowObject;
import com.alibaba.android.dingtalkbase.tools.DDPopupWindowShowObject;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.doraemon.utils.CommonUtils;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no per-alert fields; everything that must carry over between calls lives in LocalStorage,
 * so the two paths and the fallback alarm share state through those keys, not through this object.
 */
public class CalendarAlertManager {
    /**
     * volatile so a thread that sees a non-null reference in the unlocked check of getInstance
     * also sees a fully constructed object.
     */
    private static volatile CalendarAlertManager instance;

    private CalendarAlertManager() {
    }

    /**
     * Double-checked locking: the first null check avoids the lock once the instance exists, and
     * the second, under the class lock, stops two threads that both saw null from each creating
     * one.
     */
    public static CalendarAlertManager getInstance() {
        if (instance == null) {
            synchronized (CalendarAlertManager.class) {
                if (instance == null) {
                    instance = new CalendarAlertManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the alert query through AsyncExecutor and, in its callback, shows at most one recently
     * fired alert, then arms the alarm for the next one. alertType or bizId of -1 skips matching
     * but still schedules; -2 for both matches any recent alert; any other pair matches only when
     * alertType is 0 and an alert's eventId equals bizId.
     */
    public final void showAlert(final int alertType, final long bizId) {
        AsyncExecutor.execute(new Callback<List<CalendarAlert>>() {

            @Override
            public void onProgress(List<CalendarAlert> data, int current) {
            }

            @Override
            public void onException(String code, String reason) {
                CalendarLog.log(false, "[SystemEvent]-CalendarAlertManager queryLatestAlert failed, code:", code, ", reason:", reason, ", alertType:", String.valueOf(alertType), ", bizId:", String.valueOf(bizId));
                // A failed query still requests the fallback one-day alarm, which setTomorrowAlarm
                // may skip if one was armed within the last day.
                CalendarAlertManager.setTomorrowAlarm();
            }

            @Override
            public void onSuccess(List<CalendarAlert> alarmData) {
                CalendarLog.log(false, "[SystemEvent]-CalendarAlertManager tryAlertV1, latest alerts size:", alarmData == null ? "0" : String.valueOf(alarmData.size()));
                // matchCalendarAlert is reused as the loop variable in two scans, so afterwards it
                // holds the last element examined, not necessarily a match; calendarAlert and
                // nextCalendarAlert carry the actual results.
                CalendarAlert matchCalendarAlert = null;
                CalendarAlert nextCalendarAlert = null;
                CalendarAlert calendarAlert = null;
                // An alert matches when it fired within the last five minutes and was not shown before
                if (!(alarmData == null || alertType == -1 || bizId == -1)) {
                    long lastAlertTime = LocalStorage.getLong("pref_key_last_alert_time");
                    // The last type defaults to 0 when nothing was stored; 0 is also what this
                    // method stores, so the id check below is active by default.
                    int lastAlertType = LocalStorage.getInt("pref_key_last_alert_type", 0);
                    long lastAlertId = LocalStorage.getLong("pref_key_last_alert_id");
                    // Window example: with now = 1000000, an alert must satisfy 700000 < alertTime
                    // < 1000000 and exceed the stored last time; an alert at 800000 with a stored
                    // time of 750000 qualifies, one at 650000 does not.
                    long now = System.currentTimeMillis();
                    if (alertType == -2 && bizId == -2) {
                        // Scans from the end of the list, so among several qualifying alerts the
                        // one nearest the end in list order is taken.
                        int i = alarmData.size() - 1;
                        while (true) {
                            if (i < 0) {
                                break;
                            }
                            matchCalendarAlert = alarmData.get(i);
                            // The id check only applies when the last stored type is 0; after a -2
                            // store from tryAlertV2 the same eventId may show again, provided its
                            // alertTime is later than the stored time.
                            if (matchCalendarAlert != null && matchCalendarAlert.alertTime < now && matchCalendarAlert.alertTime > now - 300000 && matchCalendarAlert.alertTime > lastAlertTime && (lastAlertType != 0 || matchCalendarAlert.eventId != lastAlertId)) {
                                calendarAlert = matchCalendarAlert;
                                break;
                            }
                            i--;
                        }
                    } else {
                        Iterator<CalendarAlert> alertIterator = alarmData.iterator();
                        while (alertIterator.hasNext()) {
                            CalendarAlert cai = alertIterator.next();
                            // alertType must be 0 here, so any other type, including -2 paired
                            // with a bizId other than -2, never matches in this branch.
                            if (cai != null && cai.alertTime < now && cai.alertTime > now - 300000 && cai.alertTime > lastAlertTime && (lastAlertType != 0 || cai.eventId != lastAlertId) && alertType == 0 && cai.eventId == bizId) {
                                calendarAlert = cai;
                                break;
                            }
                        }
                    }
                }
                if (calendarAlert != null) {
                    // Copied to a final local so the posted Runnable can capture it.
                    final CalendarAlert matchCalendarAlert2 = calendarAlert;
                    CalendarLog.log(false, "[SystemEvent]-CalendarAlertManager findMatchAlert, alertType:", "0", ", bizId:", String.valueOf(calendarAlert.eventId));
                    // Persisted before the Runnable is posted, so a later call already treats this
                    // alert as shown. Type 0 marks a store from this method; tryAlertV2 stores -2.
                    LocalStorage.putLong("pref_key_last_alert_time", calendarAlert.alertTime);
                    LocalStorage.putInt("pref_key_last_alert_type", 0);
                    LocalStorage.putLong("pref_key_last_alert_id", calendarAlert.eventId);
                    // The UI work and the notification go through MainHandler instead of running
                    // inside the query callback.
                    MainHandler.getInstance().post(new Runnable() {

                        @Override
                        public final void run() {
                            CalendarAlert outer = matchCalendarAlert2;
                            // With FloatWindowGate enabled a floating window is built; otherwise
                            // the alert goes through PopupWindowManager.
                            if (FloatWindowGate.isEnabled()) {
                                if (outer == null) {
                                    CalendarLog.log(false, "[CalendarFloatWindowUtil] showSystemAlertPopupWindow calendarAlert is null");
                                } else {
                                    FloatCommonView view = new FloatCommonView(AppContextHolder.getInstance().getContext());
                                    // The event id as a string is the key handed to the builder;
                                    // listener and delegate both receive alertType and the alert.
                                    FloatWindowShowObject.Builder builder = new FloatWindowShowObject.Builder(9, String.valueOf(outer.eventId), view);
                                    builder.listener = new CalendarFloatWindowListener(alertType, outer);
                                    builder.delegate = new CalendarAlertDelegate(alertType, outer);
                                    FloatDisplayAsyncObject displayObject;
                                    if (outer == null) {
                                        displayObject = null;
                                    } else {
                                        displayObject = new FloatDisplayAsyncObject();
                                        // Shared header: calendar icon and the common alert title,
                                        // both in the warning text color.
                                        CalendarFloatDisplayHelper.applyHeader(displayObject, R.string.icon_calendar_fill, R.color.ui_common_warming_text_color,
                                                R.string.dt_calendar_common_alert_title, R.color.ui_common_warming_text_color, true);
                                        if (outer != null) {
                                            FloatDisplayAsyncObject.Content content = new FloatDisplayAsyncObject.Content();
                                            displayObject.content = CalendarFloatDisplayHelper.wrapContent(content);
                                            // Hours and days come from integer division of the
                                            // reminder minutes, so they are truncated: 1500
                                            // minutes gives hours 25 and days 1.
                                            long minutes = outer.remindMinutes;
                                            long hours = outer.remindMinutes / 60;
                                            long days = outer.remindMinutes / 60 / 24;
                                            // Zero minutes shows the right-now text; a negative
                                            // value falls through both branches and leaves the
                                            // primary text unset.
                                            if (minutes == 0L) {
                                                content.primaryText = new SpannableString(AppContextHolder.getInstance().getContext().getString(R.string.dt_ding_alert_right_now));
                                            } else if (minutes > 0L) {
                                                // All-day events always use the day text, even when
                                                // days is 0; 600 minutes gives days 0, so the text
                                                // is built with "0".
                                                if (outer.allDay) {
                                                    content.primaryText = new SpannableString(AppContextHolder.getInstance().getContext()
                                                            .getString(R.string.dt_ding_calendar_alert_upcoming_day_at, String.valueOf(days)));
                                                } else {
                                                    // Picks the largest whole unit: 1500 minutes gives
                                                    // the day text with 1, 90 gives hours 1 and days 0
                                                    // so the hour text with 1, and 45 gives the minute
                                                    // text with 45.
                                                    String upcomingText = days > 0L
                                                            ? AppContextHolder.getInstance().getContext()
                                                            .getString(R.string.dt_ding_calendar_alert_upcoming_day_at, String.valueOf(days))
                                                            : hours > 0L
                                                            ? AppContextHolder.getInstance().getContext()
                                                            .getString(R.string.dt_ding_calendar_alert_upcoming_hour_at, String.valueOf(hours))
                                                            : AppContextHolder.getInstance().getContext()
                                                            .getString(R.string.dt_ding_calendar_alert_upcoming_fmt, String.valueOf(minutes));
                                                    content.primaryText = new SpannableString(upcomingText);
                                                }
                                            }
                                            // The title is optional; without one the secondary
                                            // text stays unset.
                                            if (outer.title != null) {
                                                content.secondaryText = new SpannableString(outer.title);
                                            }
                                            // Tapping the content area is handled by
                                            // AlertContentClickListener with this alert.
                                            content.clickListener = new AlertContentClickListener(outer);
                                        }
                                        if (outer != null) {
                                            // Adds exactly one action, link-styled and labeled
                                            // with the view-detail string, handled by
                                            // AlertViewDetailAction.
                                            FloatDisplayAsyncObject.ActionArea actionArea = new FloatDisplayAsyncObject.ActionArea();
                                            displayObject.actionArea = CalendarFloatDisplayHelper.wrapActionArea(actionArea);
                                            List actions = actionArea.actions = new ArrayList<>();
                                            Resources resources = CalendarFloatDisplayHelper.getContext().getResources();
                                            FloatDisplayAsyncObject.ActionItem viewDetail = new FloatDisplayAsyncObject.ActionItem();
                                            viewDetail.text = new SpannableString(resources.getString(R.string.dt_calendar_alert_view_detail));
                                            viewDetail.style = FloatDisplayAsyncObject.ActionStyle.LINK;
                                            viewDetail.listener = new AlertViewDetailAction(outer);
                                            actions.add(viewDetail);
                                        }
                                    }
                                    builder.displayObject = displayObject;
                                    FloatWindowManager.getInstance().show(builder.build());
                                }
                            } else if (outer == null) {
                                CalendarLog.logMessage("[CalendarPopupWindowUtil] showSystemAlertPopupWindow calendarAlert is null ");
                            } else {
                                // The popup is keyed by the event id, carries the alert itself as
                                // data and gets a callback built with alertType.
                                DDPopupWindowShowObject showObject = new DDPopupWindowShowObject();
                                showObject.showType = DDPopupWindowShowObject.SHOW_TYPE.CALENDAR_ALERT;
                                showObject.key = String.valueOf(outer.eventId);
                                showObject.data = outer;
                                showObject.callback = new CalendarPopupCallback(alertType, outer);
                                PopupWindowManager.getInstance().show(showObject);
                            }
                            // Only explicit alertType 0 calls raise a notification; tryAlert's -2
                            // path shows the window or popup without one.
                            if (alertType == 0) {
                                CalendarDisplayGuard guard = CalendarDisplayGuard.getInstance();
                                // The notification is skipped while CalendarDisplayGuard is
                                // suppressed; the window or popup above was already requested
                                // either way.
                                if (outer != null && !guard.suppressed) {
                                    Resources resources = AppContextHolder.getInstance().getContext().getResources();
                                    String title = outer.title;
                                    // Titles longer than 20 characters are cut to their first 20;
                                    // a 25-character title keeps characters 0 through 19.
                                    if (title != null && title.length() > 20) {
                                        title = title.substring(0, 20);
                                    }
                                    // bizId goes into the detail link; a match here required
                                    // eventId == bizId, so it names the shown event.
                                    MainModuleInterface.getInstance().showNotification(resources.getString(R.string.dt_calendar_common_alert_title), title, StringUtils2.join("https://qr.dingtalk.com/ding/system_event_detail", "?", "system_event_id", "=", String.valueOf(bizId)));
                                }
                            }
                        }
                    });
                    // Logged right after posting, before the Runnable has necessarily run.
                    CalendarLog.log(true, "[SystemEvent]-CalendarAlertManager show alert, alertType:", String.valueOf(alertType), ", bizId:", String.valueOf(bizId), ", title:", matchCalendarAlert2.title, ", desc:", matchCalendarAlert2.description, ", reminderMinutes:", String.valueOf(matchCalendarAlert2.remindMinutes));
                }
                // The next-alert scan runs whether or not an alert was matched, including calls
                // with -1. It takes the first entry in list order whose alertTime is after the
                // current time.
                if (alarmData != null) {
                    long now2 = System.currentTimeMillis();
                    Iterator<CalendarAlert> nextIterator = alarmData.iterator();
                    while (true) {
                        if (!nextIterator.hasNext()) {
                            break;
                        }
                        matchCalendarAlert = nextIterator.next();
                        if (matchCalendarAlert != null && matchCalendarAlert.alertTime > now2) {
                            nextCalendarAlert = matchCalendarAlert;
                            break;
                        }
                    }
                }
                // No future alert: fall back to the one-day alarm and stop.
                if (nextCalendarAlert == null) {
                    CalendarLog.log(false, "[SystemEvent]-CalendarAlertManager findNextAlert, null");
                    CalendarAlertManager.setTomorrowAlarm();
                    return;
                }
                CalendarLog.log(true, "[SystemEvent]-CalendarAlertManager findNextAlert, alertType:", "0", ", bizId:", String.valueOf(nextCalendarAlert.eventId), ", alertTime:", String.valueOf(nextCalendarAlert.alertTime));
                try {
                    // Cancels the armed alarm before scheduling, and zeroes the tomorrow timestamp
                    // so a later setTomorrowAlarm call is not skipped by its one-day throttle.
                    AlarmScheduler.cancel();
                    LocalStorage.putLong("pref_key_tomorrow_alert_v2", 0L);
                    // The delay is relative to now: an alert 120000 ms ahead is scheduled with
                    // delay 120000, passing type 0 and its event id.
                    AlarmScheduler.schedule(nextCalendarAlert.alertTime - System.currentTimeMillis(), 0, nextCalendarAlert.eventId);
                } catch (RuntimeException e) {
                    // A RuntimeException from cancel or schedule is printed and dropped; no
                    // fallback alarm is requested then.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow for system calendar instances. bizId -1 skips matching, -2 takes any instance, and
     * otherwise only an instance whose event id equals bizId can be shown. A VerifyError while setting up the query is logged and
     * swallowed without arming any alarm.
     */
    public final void tryAlertV2(final long bizId) {
        try {
            CalendarLog.log(false, "[SystemEvent]-CalendarAlertManager tryAlertV2 bizId=" + bizId);
            // The callback repeats showAlert's steps for system calendar instances: match,
            // persist, show, then schedule the next one.
            CalendarQueryManager.getInstance().queryAlerts(new Callback<List<SystemCalendarInstance>>() {

                @Override
                public void onProgress(List<SystemCalendarInstance> data, int current) {
                }

                @Override
                public void onException(String code, String reason) {
                    CalendarLog.log(true, "[SystemEvent]-CalendarAlertManager startQueryCalendarInstance failed, code:", code, ", reason:", reason, ", bizId:", String.valueOf(bizId));
                    // A failed query requests the fallback one-day alarm, subject to its throttle.
                    CalendarAlertManager.setTomorrowAlarm();
                }

                @Override
                public void onSuccess(List<SystemCalendarInstance> result) {
                    CalendarLog.log(false, "[SystemEvent]-CalendarAlertManager tryAlertV2, latest alerts size:", result == null ? "0" : String.valueOf(result.size()));
                    SystemCalendarInstance matchSystemCalendarInstanceObject = null;
                    SystemCalendarInstance nextSystemCalendarInstanceObject = null;
                    // An instance matches when it fired within the last five minutes and was not shown before
                    if (!(result == null || bizId == -1)) {
                        // The stored last type is not read on this path; the id check in the loop
                        // applies whatever type was stored.
                        long lastAlertTime = LocalStorage.getLong("pref_key_last_alert_time");
                        long lastAlertId = LocalStorage.getLong("pref_key_last_alert_id");
                        long now = System.currentTimeMillis();
                        // Forward scan, so with bizId -2 the first qualifying instance in list
                        // order is taken, unlike showAlert's backward scan.
                        Iterator<SystemCalendarInstance> instanceIterator = result.iterator();
                        while (true) {
                            if (!instanceIterator.hasNext()) {
                                break;
                            }
                            SystemCalendarInstance sci = instanceIterator.next();
                            // Same five-minute window as showAlert. The event id must always
                            // differ from the last shown id, whatever type was stored, so the same
                            // event is never shown twice in a row, even for a later occurrence.
                            // -2 (tryAlert) takes any id.
                            if (sci != null && sci.getAlertTime() < now && sci.getAlertTime() > now - 300000 && sci.getAlertTime() > lastAlertTime && sci.getEventId() != lastAlertId && (bizId == -2 || sci.getEventId() == bizId)) {
                                matchSystemCalendarInstanceObject = sci;
                                break;
                            }
                        }
                    }
                    if (matchSystemCalendarInstanceObject != null) {
                        // Final copy for capture by the posted Runnable.
                        final SystemCalendarInstance target = matchSystemCalendarInstanceObject;
                        CalendarLog.log(false, "[SystemEvent]-CalendarAlertManager findMatchSystemCalendarInstanceObject, bizId:", String.valueOf(matchSystemCalendarInstanceObject.getEventId()));
                        LocalStorage.putLong("pref_key_last_alert_time", matchSystemCalendarInstanceObject.getAlertTime());
                        // -2 marks a store from this path; showAlert's id check is skipped after
                        // it, while its time check still applies.
                        LocalStorage.putInt("pref_key_last_alert_type", -2);
                        LocalStorage.putLong("pref_key_last_alert_id", matchSystemCalendarInstanceObject.getEventId());
                        // Logged before posting, unlike showAlert, which logs after.
                        CalendarLog.log(true, "[SystemEvent]-CalendarAlertManager show alert, bizId:", String.valueOf(bizId), ", title:", matchSystemCalendarInstanceObject.getTitle(), ", desc:", matchSystemCalendarInstanceObject.getDescription(), ", reminderMinutes:", String.valueOf(matchSystemCalendarInstanceObject.getRemindMinutes()));
                        MainHandler.getInstance().post(new Runnable() {

                            @Override
                            public final void run() {
                                SystemCalendarInstance outSystemCalendarInstance = target;
                                // Same gate as showAlert: floating window when enabled, popup
                                // otherwise.
                                if (FloatWindowGate.isEnabled()) {
                                    if (outSystemCalendarInstance == null) {
                                        CalendarLog.log(false, "[CalendarFloatWindowUtil] showSystemAlertPopupWindow calendarAlert is null");
                                    } else {
                                        FloatCommonView view = new FloatCommonView(AppContextHolder.getInstance().getContext());
                                        FloatWindowShowObject.Builder builder = new FloatWindowShowObject.Builder(9, String.valueOf(outSystemCalendarInstance.getEventId()), view);
                                        // Listener and delegate take only the instance; no type is
                                        // passed on this path.
                                        builder.listener = new SystemEventFloatWindowListener(outSystemCalendarInstance);
                                        builder.delegate = new SystemEventDelegate(outSystemCalendarInstance);
                                        FloatDisplayAsyncObject displayObject;
                                        if (outSystemCalendarInstance == null) {
                                            displayObject = null;
                                        } else {
                                            displayObject = new FloatDisplayAsyncObject();
                                            CalendarFloatDisplayHelper.applyHeader(displayObject, R.string.icon_calendar_fill, R.color.ui_common_warming_text_color,
                                                    R.string.dt_calendar_common_alert_title, R.color.ui_common_warming_text_color, true);
                                            if (outSystemCalendarInstance != null) {
                                                FloatDisplayAsyncObject.Content content = new FloatDisplayAsyncObject.Content();
                                                displayObject.content = CalendarFloatDisplayHelper.wrapContent(content);
                                                // Only the first reminder is used; an empty list or
                                                // a null first element gives 0 minutes, which shows
                                                // the right-now text.
                                                List<SystemCalendarReminder> reminders = outSystemCalendarInstance.getReminderMinutes();
                                                int reminderMinutes;
                                                if (!CollectionUtils.isEmpty(reminders) && reminders.get(0) != null) {
                                                    reminderMinutes = reminders.get(0).getReminderMinutes();
                                                } else {
                                                    reminderMinutes = 0;
                                                }
                                                long minutes = reminderMinutes;
                                                // Integer division in int: 1500 minutes gives
                                                // reminderHours 25 and days 1; 59 minutes gives
                                                // hours 0, so the minute text is used.
                                                int reminderHours = reminderMinutes / 60;
                                                long hours = reminderHours;
                                                long days = reminderHours / 24;
                                                if (minutes == 0L) {
                                                    content.primaryText = new SpannableString(AppContextHolder.getInstance().getContext().getString(R.string.dt_ding_alert_right_now));
                                                } else if (minutes > 0L) {
                                                    // All-day instances always use the day text, even
                                                    // when days comes out as 0.
                                                    if (outSystemCalendarInstance.isAllDay()) {
                                                        content.primaryText = new SpannableString(AppContextHolder.getInstance().getContext()
                                                                .getString(R.string.dt_ding_calendar_alert_upcoming_day_at, String.valueOf(days)));
                                                    } else {
                                                        String upcomingText = days > 0L
                                                                ? AppContextHolder.getInstance().getContext()
                                                                .getString(R.string.dt_ding_calendar_alert_upcoming_day_at, String.valueOf(days))
                                                                : hours > 0L
                                                                ? AppContextHolder.getInstance().getContext()
                                                                .getString(R.string.dt_ding_calendar_alert_upcoming_hour_at, String.valueOf(hours))
                                                                : AppContextHolder.getInstance().getContext()
                                                                .getString(R.string.dt_ding_calendar_alert_upcoming_fmt, String.valueOf(minutes));
                                                        content.primaryText = new SpannableString(upcomingText);
                                                    }
                                                }
                                                if (outSystemCalendarInstance.getTitle() != null) {
                                                    content.secondaryText = new SpannableString(outSystemCalendarInstance.getTitle());
                                                }
                                                // Tapping the content area is handled by
                                                // SystemEventContentClickListener with this
                                                // instance.
                                                content.clickListener = new SystemEventContentClickListener(outSystemCalendarInstance);
                                            }
                                            if (outSystemCalendarInstance != null) {
                                                FloatDisplayAsyncObject.ActionArea actionArea = new FloatDisplayAsyncObject.ActionArea();
                                                displayObject.actionArea = CalendarFloatDisplayHelper.wrapActionArea(actionArea);
                                                List actions = actionArea.actions = new ArrayList<>();
                                                Resources resources = CalendarFloatDisplayHelper.getContext().getResources();
                                                FloatDisplayAsyncObject.ActionItem viewDetail = new FloatDisplayAsyncObject.ActionItem();
                                                viewDetail.text = new SpannableString(resources.getString(R.string.dt_calendar_alert_view_detail));
                                                viewDetail.style = FloatDisplayAsyncObject.ActionStyle.LINK;
                                                // The single view-detail link action is handled by
                                                // SystemEventViewDetailAction.
                                                viewDetail.listener = new SystemEventViewDetailAction(outSystemCalendarInstance);
                                                actions.add(viewDetail);
                                            }
                                        }
                                        builder.displayObject = displayObject;
                                        FloatWindowManager.getInstance().show(builder.build());
                                    }
                                } else if (outSystemCalendarInstance == null) {
                                    CalendarLog.logMessage("[CalendarPopupWindowUtil] showSystemAlertPopupWindow systemCalendarInstance is null ");
                                } else {
                                    // Popup keyed by event id, carrying the instance as data, with
                                    // a callback built from the instance alone.
                                    DDPopupWindowShowObject showObject = new DDPopupWindowShowObject();
                                    showObject.showType = DDPopupWindowShowObject.SHOW_TYPE.CALENDAR_ALERT;
                                    showObject.key = String.valueOf(outSystemCalendarInstance.getEventId());
                                    showObject.data = outSystemCalendarInstance;
                                    showObject.callback = new SystemEventPopupCallback(outSystemCalendarInstance);
                                    PopupWindowManager.getInstance().show(showObject);
                                }
                                // Unlike showAlert, no type gates the notification: every shown
                                // instance raises one unless the guard is suppressed.
                                CalendarDisplayGuard guard = CalendarDisplayGuard.getInstance();
                                if (target != null && !guard.suppressed) {
                                    Resources resources = AppContextHolder.getInstance().getContext().getResources();
                                    String title = target.getTitle();
                                    // Titles over 20 characters are cut to their first 20.
                                    if (title != null && title.length() > 20) {
                                        title = title.substring(0, 20);
                                    }
                                    // The link uses the instance's own event id, since bizId may
                                    // be -2 on this path.
                                    MainModuleInterface.getInstance().showNotification(resources.getString(R.string.dt_calendar_common_alert_title), title, StringUtils2.join("https://qr.dingtalk.com/ding/system_event_detail", "?", "system_event_id", "=", String.valueOf(target.getEventId())));
                                }
                            }
                        });
                    }
                    // As in showAlert, the next-instance scan runs whether or not one was matched
                    // and takes the first future entry in list order.
                    if (!CollectionUtils.isEmpty(result)) {
                        long now2 = System.currentTimeMillis();
                        Iterator<SystemCalendarInstance> nextIterator = result.iterator();
                        while (true) {
                            if (!nextIterator.hasNext()) {
                                break;
                            }
                            SystemCalendarInstance sci2 = nextIterator.next();
                            if (sci2 != null && sci2.getAlertTime() > now2) {
                                nextSystemCalendarInstanceObject = sci2;
                                break;
                            }
                        }
                    }
                    // No future instance: fall back to the one-day alarm and stop.
                    if (nextSystemCalendarInstanceObject == null) {
                        CalendarLog.log(false, "[SystemEvent]-CalendarAlertManager findNextAlertSystemCalendarInstanceObject, null");
                        CalendarAlertManager.setTomorrowAlarm();
                        return;
                    }
                    CalendarLog.log(false, "[SystemEvent]-CalendarAlertManager findNextAlertSystemCalendarInstanceObject, bizId:", String.valueOf(nextSystemCalendarInstanceObject.getEventId()), ", alertTime:", String.valueOf(nextSystemCalendarInstanceObject.getAlertTime()));
                    try {
                        // Cancels the armed alarm and zeroes the tomorrow timestamp so the one-day
                        // throttle does not block a later fallback.
                        AlarmScheduler.cancel();
                        LocalStorage.putLong("pref_key_tomorrow_alert_v2", 0L);
                        // Relative delay from now to the instance's alert time, with type 0 and
                        // the instance's event id.
                        AlarmScheduler.schedule(nextSystemCalendarInstanceObject.getAlertTime() - System.currentTimeMillis(), 0, nextSystemCalendarInstanceObject.getEventId());
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (VerifyError error) {
            CalendarLog.log(false, "[tryAlertV2]: VerifyError ", CommonUtils.getStackMsg(error));
        }
    }

    /**
     * Looks for any recent alert rather than a specific event: the feature switch picks the
     * system-calendar path with bizId -2, or showAlert with -2 for both.
     */
    public final void tryAlert() {
        if (CalendarFeatureSwitchUtil.isFeatureEnabled("f_210930_system_event_android")) {
            tryAlertV2(-2);
        } else {
            showAlert(-2, -2);
        }
    }

    /**
     * Arms the one-day fallback alarm. When the V2 optimization is on and the stored timestamp is
     * within one day of the current time in either direction, it returns without touching the
     * armed alarm. Example: stored at T, called at T plus 10 hours gives 36000000, under 86400000,
     * so it is skipped; at T plus 25 hours it re-arms.
     */
    static void setTomorrowAlarm() {
        if (CalendarGrayUtil.isAlarmOptimizeV2Enabled() && Math.abs(DisplayUtils.getCurrentTime() - LocalStorage.getLong("pref_key_tomorrow_alert_v2")) < 86400000L) {
            CalendarLog.log(false, "[setTomorrowAlarm]: skip tomorrow alarm set");
            return;
        }
        // Cancels first, so only the new one-day alarm remains; -1 is passed as both type and id.
        AlarmScheduler.cancel();
        AlarmScheduler.schedule(86400000L, -1, -1);
        // Records when this alarm was armed for the throttle above; the next-alert scheduling in
        // both paths resets it to 0.
        LocalStorage.putLong("pref_key_tomorrow_alert_v2", DisplayUtils.getCurrentTime());
    }
}
