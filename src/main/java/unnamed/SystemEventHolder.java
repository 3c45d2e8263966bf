/*
 * Adapts a device calendar instance to the IEvent used by the calendar lists. The repeat flag is
 * fixed by the caller at construction, not read from the instance.
 */
package unnamed;

import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.android.calendar.system.event.SystemCalendarInstance;

/** An event of the device's own calendar in the calendar lists. */
public class SystemEventHolder implements IEvent {
    public final SystemCalendarInstance instance;
    private final boolean repeatEvent;

    public SystemEventHolder(SystemCalendarInstance instance, boolean repeatEvent) {
        this.instance = instance;
        this.repeatEvent = repeatEvent;
    }

    @Override
    public boolean isRepeatEvent() {
        return repeatEvent;
    }
}
