package unnamed;

import android.content.Context;

import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.doraemon.navigator.PageSwitchListener;

/** The app's event butler as a page sees it: it tells a listener of each page the app switches to. */
public final class EventButlerHolder {
    private static final EventButlerHolder INSTANCE = new EventButlerHolder();

    public static EventButlerHolder get(Context context) {
        return INSTANCE;
    }

    public void setPageSwitchListener(PageSwitchListener listener) {
        Navigator.pageSwitchListener = listener;
    }
}
