// Stand-in for the base library's float-window manager: keeps each window by type and key, and shows it when its
// delegate lets it (no system overlay is drawn on the host).
package com.alibaba.android.dingtalkbase.floatwindow;

import java.util.LinkedHashMap;
import java.util.Map;

public class FloatWindowManager {
    private static final FloatWindowManager INSTANCE = new FloatWindowManager();
    private final Map<String, FloatWindowShowObject> kept = new LinkedHashMap<>();
    private final Map<String, FloatWindowShowObject> showing = new LinkedHashMap<>();

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    private static String id(int type, String key) {
        return type + "/" + key;
    }

    /** Keeps the window and shows it unless its delegate holds it back; true when it shows. */
    public synchronized boolean show(FloatWindowShowObject object) {
        kept.put(id(object.type, object.key), object);
        return show(object.type, object.key);
    }

    /** Shows the kept window of that type and key, if its delegate lets it. */
    public synchronized boolean show(int type, String key) {
        FloatWindowShowObject object = kept.get(id(type, key));
        if (object == null || showing.containsKey(id(type, key))) {
            return false;
        }
        if (object.delegate != null && !object.delegate.shouldShow()) {
            return false;
        }
        showing.put(id(type, key), object);
        if (object.view instanceof FloatCommonView && object.displayObject != null) {
            ((FloatCommonView) object.view).bind(object.displayObject);
        }
        if (object.delegate != null) {
            object.delegate.onShow();
        }
        return true;
    }

    /** The window of that type and key that shows now, or null. */
    public synchronized FloatWindowShowObject getShowing(int type, String key) {
        return showing.get(id(type, key));
    }

    public synchronized boolean isShowing(int type, String key) {
        return showing.containsKey(id(type, key));
    }

    /** Dismisses every window (of any type) kept under the key. */
    public static void dismiss(String key) {
        java.util.List<FloatWindowShowObject> windows;
        synchronized (INSTANCE) {
            windows = new java.util.ArrayList<>(INSTANCE.kept.values());
        }
        for (FloatWindowShowObject object : windows) {
            if (object.key != null && object.key.equals(key)) {
                INSTANCE.dismiss(object.type, key);
            }
        }
    }

    public synchronized void dismiss(int type, String key) {
        kept.remove(id(type, key));
        FloatWindowShowObject object = showing.remove(id(type, key));
        if (object != null && object.delegate != null) {
            object.delegate.onDismiss();
        }
        if (object != null && object.listener instanceof FloatWindowShowObject.DismissListener) {
            ((FloatWindowShowObject.DismissListener) object.listener).onDismiss();
        }
    }
}
