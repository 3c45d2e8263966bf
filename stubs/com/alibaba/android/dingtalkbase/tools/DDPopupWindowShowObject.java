// Stand-in for the base library's in-app popup request: what it shows, under which key, and who hears of it.
package com.alibaba.android.dingtalkbase.tools;

public class DDPopupWindowShowObject {
    public SHOW_TYPE showType;
    public String key;
    public Object data;
    public PopupCallback callback;
    public PopupCallback listener;

    public enum SHOW_TYPE {
        CALENDAR_ALERT
    }

    /** Told when the popup shows and when the user opens what it is about. */
    public interface PopupCallback {
        void onShow();

        void onClick();
    }
}
