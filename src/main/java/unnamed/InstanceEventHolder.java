/*
 * Adapts an InstanceShowObject to the list and calendar-view event interfaces. The title and the
 * instance start and end times are read from the wrapped object on each call, while the repeat
 * flag is fixed at construction.
 */
package unnamed;

import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.android.calendar.widget.ICalendarViewEvent;

/** A calendar or DING event instance in the calendar lists and day views. */
public class InstanceEventHolder implements IEvent, ICalendarViewEvent {
    public final InstanceShowObject showObject;
    private final boolean repeatEvent;
    /** Its place among its day's events in the list. */
    public boolean firstItem = true;
    /**
     * Like firstItem it starts true, so an event alone on its day needs no change. Either flag
     * must be set false from outside for an event that has neighbours.
     */
    public boolean lastItem = true;

    public InstanceEventHolder(InstanceShowObject showObject, boolean repeatEvent) {
        this.showObject = showObject;
        this.repeatEvent = repeatEvent;
    }

    @Override
    public boolean isRepeatEvent() {
        return repeatEvent;
    }

    @Override
    public boolean isFirstItem() {
        return firstItem;
    }

    @Override
    public boolean isLastItem() {
        return lastItem;
    }

    @Override
    public String getTitle() {
        return showObject.title;
    }

    @Override
    public long getStartTimeMillis() {
        return showObject.getInstanceStartTimeMillis();
    }

    @Override
    public long getEndTimeMillis() {
        return showObject.getInstanceEndTimeMillis();
    }
}
