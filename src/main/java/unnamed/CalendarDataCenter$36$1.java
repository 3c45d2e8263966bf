/*
 * Handles the local lookup of the alerted calendar made through queryCalendar. Nothing is shown
 * when the calendar is missing or marked deleted. Otherwise the display work is posted to the main
 * handler with the found calendar, so it runs there rather than inside this callback. Failures are
 * only logged with their code and reason.
 */
package unnamed;

import com.alibaba.wukong.Callback;

final class CalendarDataCenter$36$1 implements Callback {
    final CalendarDataCenter$36 owner;
    
    CalendarDataCenter$36$1(final CalendarDataCenter$36 originalClass) {
        super();
        owner = originalClass;
    }
    
    @Override
    public void onSuccess(final Object ret) {
        final CalendarObject calendarObject = (CalendarObject)ret;
        if (calendarObject == null) {
            CalendarLog.log(false, new String[] { "[onCalendarAlert]local calendarObject is null" });
        }
        else {
            if (calendarObject.deleted) {
                CalendarLog.log(false, new String[] { "[onCalendarAlert]local calendarObject is deleted" });
            }
            else {
                MainHandler.getInstance().post(new CalendarDataCenter$36$1$1(this, calendarObject));
            }
        }
    }
    
    @Override
    public void onProgress(final Object param, final int progress) {
    }
    
    @Override
    public void onException(final String errorCode, final String reason) {
        CalendarLog.log(true, new String[] { "[onCalendarAlert]query local calendarObject failed, code:", errorCode, ", reason:", reason });
    }
}
