/*
 * Keeps one app-wide record of the popups now shown, keyed by each popup's key, behind a single
 * lock. show claims a key and notifies the popup, getShowing looks a key up, and dismiss frees it
 * so the same key can be shown again.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.tools.DDPopupWindowShowObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** The in-app popups (alerts shown where float windows are not allowed): one per key, its callback told it shows. */
public final class PopupWindowManager {
    private static final PopupWindowManager INSTANCE = new PopupWindowManager();
    private final Map<String, DDPopupWindowShowObject> showing = new LinkedHashMap<>();

    private PopupWindowManager() {
    }

    public static PopupWindowManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean show(DDPopupWindowShowObject popup) {
        // A key already held turns the popup away with false, and neither of its callbacks runs.
        if (showing.containsKey(popup.key)) {
            return false;
        }
        showing.put(popup.key, popup);
        if (popup.callback != null) {
            // Both callbacks run while the lock is held, callback first and then listener, so they
            // fire only after the popup is recorded as showing.
            popup.callback.onShow();
        }
        if (popup.listener != null) {
            popup.listener.onShow();
        }
        return true;
    }

    public synchronized DDPopupWindowShowObject getShowing(String key) {
        return showing.get(key);
    }

    /**
     * Only frees the key: neither callback is told, and a key that is not held is simply ignored.
     */
    public synchronized void dismiss(String key) {
        showing.remove(key);
    }
}
