package unnamed;

import com.alibaba.android.calendar.base.interfaces.data.idl.AlarmModel;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarFreeBusyStatus;
import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarSelfStatus;

/** The event a calendar record carries, as the calendar server sends it. */
public class CalendarEventDetail {
    public long eventId;
    public String eventKey;
    public String title;
    public long startTime;
    public long endTime;
    public boolean allDay;
    public String location;
    public long senderId;
    public EnumCalendarFreeBusyStatus freeBusyStatus = EnumCalendarFreeBusyStatus.BUSY;
    /** The signed-in user's answer to the event. */
    public EnumCalendarSelfStatus selfStatus = EnumCalendarSelfStatus.UNKNOWN;
    /** The organiser cancelled the event. */
    public boolean cancelled;
    public String summary;
    public AlarmModel alarm;

    public AlarmModel getAlarm() {
        return alarm;
    }
}
