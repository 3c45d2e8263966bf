/*
 * Displays one calendar alert on the main thread once the alerted calendar has been found locally.
 * When floating windows are not permitted, a popup carrying the alert is shown through
 * CalendarPopupManager. When they are permitted, a float window is built whose header, body and
 * footer depend on the alert type and on the kind of calendar. Afterwards, if the alert asked for
 * it, a system notification with the same choice of texts is shown unless the app is in the
 * foreground. Nothing is displayed when the alert or the calendar is null; that case is only
 * logged.
 */
package unnamed;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;

import com.alibaba.android.calendar.data.object.CalendarAlertObject;
import com.alibaba.android.dingtalkbase.floatwindow.FloatCommonView;
import com.alibaba.android.dingtalkbase.floatwindow.FloatDisplayAsyncObject;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowShowObject;
import com.alibaba.android.dingtalkbase.tools.DDPopupWindowShowObject;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;

import java.util.ArrayList;
import java.util.List;

final class CalendarDataCenter$36$1$1 implements Runnable {
    /**
     * The callback that posted this task; its owner, the outer alert request, holds alertObject
     * and showNotification.
     */
    final CalendarDataCenter$36$1 owner;
    final CalendarObject calendarObject;

    CalendarDataCenter$36$1$1(final CalendarDataCenter$36$1 originalClass1, final CalendarObject calendarObject) {
        super();
        owner = originalClass1;
        this.calendarObject = calendarObject;
    }
    
    @Override
    public void run() {
        // The alert is read two owner levels up. The calendar is the one the posting callback
        // found, which it posts only when non-null and not deleted.
        final CalendarAlertObject calendarAlertObject = owner.owner.alertObject;
        final CalendarObject calendarObject = this.calendarObject;
        if (calendarAlertObject != null && calendarObject != null) {
            CalendarLog.log(false, new String[]{"[CalendarWindowUtil] calendarAlertObjectId :", String.valueOf(calendarAlertObject.id), ", calendarObjectId :", String.valueOf(calendarObject.calendarId)});
        }
        CalendarLog.log(false, new String[]{"[CalendarWindowUtil] isFloatEnable: ", String.valueOf(FloatPermissionUtil.isFloatEnable())});
        // The float permission decides the path: off gives a popup, on gives a float window. The
        // permission is read again here after being logged, not cached.
        if (!FloatPermissionUtil.isFloatEnable()) {
            if (calendarAlertObject != null && calendarObject != null) {
                final DDPopupWindowShowObject popupWindowShowObject = new DDPopupWindowShowObject();
                popupWindowShowObject.showType = DDPopupWindowShowObject.SHOW_TYPE.CALENDAR_ALERT;
                // The popup is keyed by the alert id as a string, the same key the float builder
                // uses below.
                popupWindowShowObject.key = String.valueOf(calendarAlertObject.id);
                popupWindowShowObject.data = calendarAlertObject;
                // Clicks on the popup are handled by a listener that holds both the alert and the
                // calendar.
                popupWindowShowObject.listener = new CalendarPopupWindowUtil$1(calendarAlertObject, calendarObject);
                // A journal alert shown as a popup stores false, and the float path below stores
                // true, so the stored flag follows how the latest journal alert was shown.
                if (CalendarTypeUtil.isJournal(calendarObject)) {
                    CalendarAlertPrefs.setJournalAlertFloat(false);
                }
                CalendarPopupManager.getInstance().show(popupWindowShowObject);
            }
            else {
                CalendarLog.log(new String[]{"[CalendarPopupWindowUtil] showCalendarAlertPopupWindow calendarAlertObject is null or calendarObject is null "});
                // Only a missing calendar reaches ErrorLogger; a missing alert with a present
                // calendar is just logged.
                if (calendarObject == null) {
                    ErrorLogger.log("show calendar alert failed", "", "calendar is null");
                }
            }
        }
        else if (calendarAlertObject != null && calendarObject != null) {
            FloatCommonView calendarAlertView = new FloatCommonView(AppContextHolder.getInstance().getContext());
            // The builder gets the alert id as key and the empty view. The display object built
            // below is attached just before build.
            final FloatWindowShowObject.Builder floatWindowBuilder = new FloatWindowShowObject.Builder(9, String.valueOf(calendarAlertObject.id), calendarAlertView);
            // Clicks on the float window go to a listener holding both the alert and the calendar,
            // as in the popup path.
            floatWindowBuilder.listener = new CalendarFloatWindowUtil$1(calendarAlertObject, calendarObject);
            FloatDisplayAsyncObject floatDisplayAsyncObject;
            if (calendarAlertObject != null) {
                floatDisplayAsyncObject = new FloatDisplayAsyncObject();
                // CALENDAR alerts split into a journal layout and a generic layout that takes
                // every text from the alert itself.
                if (calendarAlertObject.alertType == CalendarAlertObject.CALENDAR_ALERT_TYPE.CALENDAR.getValue()) {
                    if (CalendarTypeUtil.isJournal(calendarObject)) {
                        // The journal header uses the warning colours and the journal alert title
                        // from resources.
                        CalendarFloatViewHelper.setHeader(floatDisplayAsyncObject, R.string.icon_remind_fill, R.color.ui_common_warming_text_color, R.string.dt_calendar_journal_alert_title, R.color.ui_common_warming_text_color, false);
                        if (calendarAlertObject != null && calendarObject != null) {
                            final FloatDisplayAsyncObject.Body body = new FloatDisplayAsyncObject.Body();
                            floatDisplayAsyncObject.body = CalendarFloatViewHelper.wrapBody(body);
                            String s = null;
                            // The body text prefers the alert content and falls back to the event
                            // summary, then to "". For example, content "Weekly notes" wins; empty
                            // content with summary "Sprint" gives "Sprint"; both missing give "".
                            if (!TextUtils.isEmpty((CharSequence)calendarAlertObject.content)) {
                                s = calendarAlertObject.content;
                            }
                            if (TextUtils.isEmpty((CharSequence)s) && calendarObject.getEventObject() != null && calendarObject.getEventObject().summary != null) {
                                s = calendarObject.getEventObject().summary;
                            }
                            String content = s;
                            if (content == null) {
                                content = "";
                            }
                            body.title = (CharSequence)new SpannableString((CharSequence)content);
                            // Tapping the journal body opens the journal for this alert.
                            body.clickListener = new CalendarFloatViewHelper.OpenJournalClick(calendarAlertObject);
                        }
                        if (calendarAlertObject != null) {
                            final FloatDisplayAsyncObject.Footer footer = new FloatDisplayAsyncObject.Footer();
                            floatDisplayAsyncObject.footer = CalendarFloatViewHelper.wrapFooter(footer);
                            final List<FloatDisplayAsyncObject.Action> footerActions = footer.actions = new ArrayList<FloatDisplayAsyncObject.Action>();
                            final Resources resources = CalendarFloatViewHelper.getContext().getResources();
                            final FloatDisplayAsyncObject.Action calendarAlertRightNowAction = new FloatDisplayAsyncObject.Action();
                            calendarAlertRightNowAction.text = (CharSequence)new SpannableString((CharSequence)resources.getString(R.string.dt_calendar_journal_write_right_now));
                            calendarAlertRightNowAction.style = FloatDisplayAsyncObject.ActionStyle.BLUE_BUTTON;
                            calendarAlertRightNowAction.clickListener = new CalendarFloatViewHelper.WriteJournalNowClick(calendarAlertObject);
                            final FloatDisplayAsyncObject.Action calendarAlertLaterAction = new FloatDisplayAsyncObject.Action();
                            calendarAlertLaterAction.text = (CharSequence)new SpannableString((CharSequence)resources.getString(R.string.dt_calendar_journal_write_later));
                            calendarAlertLaterAction.style = FloatDisplayAsyncObject.ActionStyle.WHITE_BUTTON;
                            calendarAlertLaterAction.clickListener = new CalendarFloatViewHelper.JournalLaterClick(calendarAlertObject, resources);
                            // Write later is added before write now, so the footer lists them in
                            // that order, white button then blue.
                            footerActions.add(calendarAlertLaterAction);
                            footerActions.add(calendarAlertRightNowAction);
                        }
                    }
                    else {
                        // Generic CALENDAR layout. Header icon and title, body title and content,
                        // and the action text are copied only when non-null; a null field leaves
                        // that part unset rather than empty.
                        if (calendarAlertObject != null) {
                            final FloatDisplayAsyncObject.Header header = new FloatDisplayAsyncObject.Header();
                            floatDisplayAsyncObject.header = CalendarFloatViewHelper.wrapHeader(header);
                            if (calendarAlertObject.headerIcon != null) {
                                header.icon = calendarAlertObject.headerIcon;
                            }
                            if (calendarAlertObject.headerTitle != null) {
                                header.title = (CharSequence)new SpannableString((CharSequence)calendarAlertObject.headerTitle);
                            }
                        }
                        if (calendarAlertObject != null) {
                            final FloatDisplayAsyncObject.Body body = new FloatDisplayAsyncObject.Body();
                            floatDisplayAsyncObject.body = CalendarFloatViewHelper.wrapBody(body);
                            if (calendarAlertObject.title != null) {
                                body.title = (CharSequence)new SpannableString((CharSequence)calendarAlertObject.title);
                            }
                            if (calendarAlertObject.content != null) {
                                body.content = (CharSequence)new SpannableString((CharSequence)calendarAlertObject.content);
                            }
                            // Both the body and the link-styled footer action open the alert,
                            // through different click classes.
                            body.clickListener = new CalendarFloatViewHelper.OpenAlertClick(calendarAlertObject);
                        }
                        if (calendarAlertObject != null) {
                            final FloatDisplayAsyncObject.Footer footer = new FloatDisplayAsyncObject.Footer();
                            floatDisplayAsyncObject.footer = CalendarFloatViewHelper.wrapFooter(footer);
                            final List<FloatDisplayAsyncObject.Action> actions = footer.actions = new ArrayList<FloatDisplayAsyncObject.Action>();
                            final FloatDisplayAsyncObject.Action footerAction = new FloatDisplayAsyncObject.Action();
                            if (calendarAlertObject.actionText != null) {
                                footerAction.text = (CharSequence)new SpannableString((CharSequence)calendarAlertObject.actionText);
                            }
                            footerAction.style = FloatDisplayAsyncObject.ActionStyle.LINK;
                            footerAction.clickListener = new CalendarFloatViewHelper.OpenAlertLinkClick(calendarAlertObject);
                            actions.add(footerAction);
                        }
                    }
                }
                else if (calendarAlertObject.alertType == CalendarAlertObject.CALENDAR_ALERT_TYPE.CALENDAR_REMIND.getValue()) {
                    // CALENDAR_REMIND alerts use the reminder layout for remind calendars and the
                    // upcoming-event layout for every other calendar.
                    if (CalendarTypeUtil.isRemindCalendar(calendarObject)) {
                        CalendarFloatViewHelper.setHeader(floatDisplayAsyncObject, R.string.icon_remind_fill, R.color.ui_common_theme_text_color, R.string.dt_common_remind, R.color.ui_common_theme_text_color, false);
                        if (calendarAlertObject != null && calendarObject != null) {
                            final FloatDisplayAsyncObject.Body body = new FloatDisplayAsyncObject.Body();
                            floatDisplayAsyncObject.body = CalendarFloatViewHelper.wrapBody(body);
                            String s = null;
                            // For reminders the event summary comes first and the alert content is
                            // the fallback, the reverse of the journal order.
                            if (calendarObject.getEventObject() != null && calendarObject.getEventObject().summary != null) {
                                s = calendarObject.getEventObject().summary;
                            }
                            if (TextUtils.isEmpty((CharSequence)s) && !TextUtils.isEmpty((CharSequence)calendarAlertObject.content)) {
                                s = calendarAlertObject.content;
                            }
                            String content2 = s;
                            if (content2 == null) {
                                content2 = "";
                            }
                            body.title = (CharSequence)new SpannableString((CharSequence)content2);
                            body.clickListener = new CalendarFloatViewHelper.OpenReminderClick(calendarAlertObject);
                        }
                        // The footer comes from the same helper as in the upcoming-event layout,
                        // with only the alert passed in.
                        CalendarFloatViewHelper.setRemindFooter(floatDisplayAsyncObject, calendarAlertObject);
                    }
                    else {
                        CalendarFloatViewHelper.setHeader(floatDisplayAsyncObject, R.string.icon_calendar_fill, R.color.ui_common_warming_text_color, R.string.dt_calendar_common_alert_title, R.color.ui_common_warming_text_color, false);
                        if (calendarAlertObject != null && calendarObject != null) {
                            final FloatDisplayAsyncObject.Body body = new FloatDisplayAsyncObject.Body();
                            floatDisplayAsyncObject.body = CalendarFloatViewHelper.wrapBody(body);
                            String s = null;
                            if (calendarObject.getEventObject() != null && calendarObject.getEventObject().getAlarm() != null) {
                                // The alarm's time is turned into minutes with 0 as the fallback,
                                // so a time that yields 0 or less shows the right-now text.
                                final long minite = NumberParser.toLong(calendarObject.getEventObject().getAlarm().getTime(), 0L);
                                if (minite <= 0L) {
                                    s = AppContextHolder.getInstance().getContext().getString(R.string.dt_ding_alert_right_now);
                                }
                                else {
                                    // Integer division picks the largest whole unit. 45 minutes
                                    // shows "45" with the minutes string; 90 or 119 minutes give
                                    // hour 1 and the hours string with "1"; 1500 minutes give hour
                                    // 25, day 1 and the days string with "1".
                                    final long hour = minite / 60L;
                                    final long day = hour / 24L;
                                    if (day > 0L) {
                                        s = AppContextHolder.getInstance().getContext().getString(R.string.dt_ding_calendar_alert_upcoming_day_at, new Object[]{String.valueOf(day)});
                                    }
                                    else if (hour > 0L) {
                                        s = AppContextHolder.getInstance().getContext().getString(R.string.dt_ding_calendar_alert_upcoming_hour_at, new Object[]{String.valueOf(hour)});
                                    }
                                    else {
                                        s = AppContextHolder.getInstance().getContext().getString(R.string.dt_ding_calendar_alert_upcoming_fmt, new Object[]{String.valueOf(minite)});
                                    }
                                }
                            }
                            // With no event or alarm, or an empty text, the title falls back to
                            // the alert title.
                            if (TextUtils.isEmpty((CharSequence)s)) {
                                s = calendarAlertObject.title;
                            }
                            String content3 = s;
                            if (content3 == null) {
                                content3 = "";
                            }
                            body.title = (CharSequence)new SpannableString((CharSequence)content3);
                            String s2 = null;
                            // The second line uses the summary-then-alert-content order of the
                            // reminder layout, with "" as the last resort.
                            if (calendarObject.getEventObject() != null && calendarObject.getEventObject().summary != null) {
                                s2 = calendarObject.getEventObject().summary;
                            }
                            if (TextUtils.isEmpty((CharSequence)s2) && !TextUtils.isEmpty((CharSequence)calendarAlertObject.content)) {
                                s2 = calendarAlertObject.content;
                            }
                            String content4 = s2;
                            if (content4 == null) {
                                content4 = "";
                            }
                            body.content = (CharSequence)new SpannableString((CharSequence)content4);
                            // This body opens the calendar itself, not the alert, unlike every
                            // other body click here.
                            body.clickListener = new CalendarFloatViewHelper.OpenUpcomingEventClick(calendarObject);
                        }
                        CalendarFloatViewHelper.setRemindFooter(floatDisplayAsyncObject, calendarAlertObject);
                    }
                }
                else {
                    // Any other alert type leaves the display object null, and the builder is
                    // still built and shown with only the view.
                    floatDisplayAsyncObject = null;
                }
            }
            else {
                floatDisplayAsyncObject = null;
            }
            floatWindowBuilder.displayObject = floatDisplayAsyncObject;
            if (CalendarTypeUtil.isJournal(calendarObject)) {
                CalendarAlertPrefs.setJournalAlertFloat(true);
            }
            // The float window is shown after the journal flag is set, so the flag is already true
            // while it is up.
            FloatWindowManager.getInstance().show(floatWindowBuilder.build());
        }
        else {
            CalendarLog.log(false, new String[]{"[CalendarFloatWindowUtil] showCalendarAlertPopupWindow calendarAlertObject is null or calendarObject is null"});
        }
        // The notification part runs after either display path, including when that path only
        // logged.
        if (owner.owner.showNotification) {
            final CalendarNotificationManager notificationManager = CalendarNotificationManager.getInstance();
            final CalendarAlertObject alertObject = owner.owner.alertObject;
            final CalendarObject notifyCalendar = this.calendarObject;
            if (alertObject != null && notifyCalendar != null) {
                // In the foreground the task returns here, so no notification is built. Nothing of
                // the notification code below runs.
                if (notificationManager.isForeground) {
                    CalendarLog.log(new String[]{"[CalendarNotificationManager] showNotificationIfBackground mIsForeground:", String.valueOf(notificationManager.isForeground)});
                    return;
                }
                final Resources resources = AppContextHolder.getInstance().getContext().getResources();
                String title;
                String content;
                // Texts mirror the float layouts. For journal alerts the title comes from
                // resources and the content is the alert content, falling back to the summary.
                if (alertObject.alertType == CalendarAlertObject.CALENDAR_ALERT_TYPE.CALENDAR.getValue()) {
                    if (CalendarTypeUtil.isJournal(notifyCalendar)) {
                        title = resources.getString(R.string.dt_calendar_journal_alert_title);
                        if (!TextUtils.isEmpty(alertObject.content)) {
                            content = alertObject.content;
                        } else {
                            content = null;
                        }
                        if (TextUtils.isEmpty(content) && notifyCalendar.getEventObject() != null && notifyCalendar.getEventObject().summary != null) {
                            content = notifyCalendar.getEventObject().summary;
                        }
                    } else {
                        // Generic CALENDAR alerts use the alert's own title and content, which may
                        // be null or empty and are checked below.
                        title = alertObject.title;
                        content = alertObject.content;
                    }
                } else {
                    // Alert types other than CALENDAR and CALENDAR_REMIND get no notification.
                    if (alertObject.alertType != CalendarAlertObject.CALENDAR_ALERT_TYPE.CALENDAR_REMIND.getValue()) {
                        return;
                    }
                    if (CalendarTypeUtil.isRemindCalendar(notifyCalendar)) {
                        // For remind calendars the title is the common remind string, and the
                        // content is the summary with the alert content as fallback.
                        title = resources.getString(R.string.dt_common_remind);
                        if (notifyCalendar.getEventObject() != null && notifyCalendar.getEventObject().summary != null) {
                            content = notifyCalendar.getEventObject().summary;
                        } else {
                            content = null;
                        }
                        if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(alertObject.content)) {
                            content = alertObject.content;
                        }
                    } else {
                        if (notifyCalendar.getEventObject() != null && notifyCalendar.getEventObject().getAlarm() != null) {
                            // The same minute thresholds as the float body: for example, 90
                            // minutes gives the hours string with "1".
                            final long minite = NumberParser.toLong(notifyCalendar.getEventObject().getAlarm().getTime(), 0L);
                            if (minite <= 0L) {
                                title = AppContextHolder.getInstance().getContext().getString(R.string.dt_ding_alert_right_now);
                            } else {
                                final long hour = minite / 60L;
                                final long day = hour / 24L;
                                if (day > 0L) {
                                    title = AppContextHolder.getInstance().getContext().getString(R.string.dt_ding_calendar_alert_upcoming_day_at, new Object[]{String.valueOf(day)});
                                } else if (hour > 0L) {
                                    title = AppContextHolder.getInstance().getContext().getString(R.string.dt_ding_calendar_alert_upcoming_hour_at, new Object[]{String.valueOf(hour)});
                                } else {
                                    title = AppContextHolder.getInstance().getContext().getString(R.string.dt_ding_calendar_alert_upcoming_fmt, new Object[]{String.valueOf(minite)});
                                }
                            }
                        } else {
                            title = null;
                        }
                        // A missing alarm or an empty computed title falls back to the alert
                        // title.
                        if (TextUtils.isEmpty(title)) {
                            title = alertObject.title;
                        }
                        if (notifyCalendar.getEventObject() != null && notifyCalendar.getEventObject().summary != null) {
                            content = notifyCalendar.getEventObject().summary;
                        } else {
                            content = null;
                        }
                        if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(alertObject.content)) {
                            content = alertObject.content;
                        }
                    }
                }
                // A notification is never shown without a title, while an empty content is allowed
                // and becomes "".
                if (TextUtils.isEmpty(title)) {
                    CalendarLog.log(new String[]{"[CalendarNotificationManager] showNotificationIfBackground title isEmpty."});
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    content = "";
                }
                // notification texts are cut to 20 characters
                final String shortTitle = title.length() > 20 ? title.substring(0, 20) : title;
                // For example, a 25-character title keeps only its first 20 characters, and a
                // 12-character content is kept whole.
                final String shortContent = content.length() > 20 ? content.substring(0, 20) : content;
                // The alert payload is passed through untouched with the shortened texts.
                MainModuleInterface.getInstance().showNotification(shortTitle, shortContent, alertObject.payload);
            } else {
                CalendarLog.log(new String[]{"[CalendarNotificationManager] showNotificationIfBackground calendarAlertObject is null or calendarObject is null"});
            }
        }
    }
}
