package unnamed;

import com.alibaba.android.dingtalkbase.tools.DDPopupWindowShowObject;

/** The calendar's in-app popups; they share the app's popup queue. */
public final class CalendarPopupManager {
    private static final CalendarPopupManager INSTANCE = new CalendarPopupManager();

    private CalendarPopupManager() {
    }

    public static CalendarPopupManager getInstance() {
        return INSTANCE;
    }

    public boolean show(DDPopupWindowShowObject popup) {
        return PopupWindowManager.getInstance().show(popup);
    }
}
