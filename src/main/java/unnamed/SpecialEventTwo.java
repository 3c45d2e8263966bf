package unnamed;

import com.alibaba.android.calendar.list.data.object.IEvent;

/** The list's row that opens a month. */
public final class SpecialEventTwo implements IEvent {
    @Override
    public boolean isRepeatEvent() {
        return false;
    }
}
