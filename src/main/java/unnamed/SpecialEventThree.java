package unnamed;

import com.alibaba.android.calendar.list.data.object.IEvent;

/** The list's last row, after all loaded events. */
public final class SpecialEventThree implements IEvent {
    @Override
    public boolean isRepeatEvent() {
        return false;
    }
}
