package unnamed;

import com.alibaba.android.calendar.list.data.object.IEvent;

/** The list's row for a day without events. */
public final class SpecialEventOne implements IEvent {
    @Override
    public boolean isRepeatEvent() {
        return false;
    }
}
