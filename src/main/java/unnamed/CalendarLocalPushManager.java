package unnamed;

import com.alibaba.android.calendar.localpush.IPushAction;

import java.util.ArrayList;
import java.util.List;

/** The notifications this device posts by itself (public-calendar reminders); a new list replaces the old one. */
public final class CalendarLocalPushManager {
    private static final CalendarLocalPushManager INSTANCE = new CalendarLocalPushManager();
    private List<IPushAction> pushActions = new ArrayList<>();

    public static CalendarLocalPushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setPushActions(List<IPushAction> actions) {
        pushActions = new ArrayList<>(actions);
    }

    public synchronized List<IPushAction> getPushActions() {
        return new ArrayList<>(pushActions);
    }
}
