package unnamed;

import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.list.data.object.IEvent;

/** A calendar or DING event instance in the calendar lists. */
public class InstanceEventHolder implements IEvent {
    public final InstanceShowObject showObject;
    private final boolean repeatEvent;

    public InstanceEventHolder(InstanceShowObject showObject, boolean repeatEvent) {
        this.showObject = showObject;
        this.repeatEvent = repeatEvent;
    }

    @Override
    public boolean isRepeatEvent() {
        return repeatEvent;
    }
}
