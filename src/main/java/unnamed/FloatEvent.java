package unnamed;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarSelfStatus;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.data.protocol.impl.VideoConferenceObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A calendar change or cancel notice as its float window shows it. */
public class FloatEvent {
    public String uniqueKey;
    public String folderId;
    public String recurrenceId;
    public long calendarId;
    public long eventId;
    public String eventKey;
    public long ownerId;
    /** Who sent the change; the window's title names them. */
    public long senderId;
    public String title;
    public long startMillis;
    public long endMillis;
    public boolean allDay;
    public String location;
    public String repeatRule;
    public VideoConferenceObject conference;
    public List<InstanceShowObject> conflictInstances;
    public EnumCalendarSelfStatus selfStatus = EnumCalendarSelfStatus.UNKNOWN;
    public int meetingType;
    public boolean isRecurring;
    public String scope;
    public boolean optional;
    /** The fields the change touched, by EnumNotificationUpdateFieldType value: true when changed. */
    public Map<String, Boolean> updateFields = new HashMap<>();
    /** The remind-later choices the event allows, in minutes before the start. */
    public List<Integer> remindSettings;
    public String detailUrl;

    /** The key the event's float window is kept under. */
    public String getFloatKey() {
        return uniqueKey;
    }

    public boolean isConference() {
        return conference != null;
    }
}
