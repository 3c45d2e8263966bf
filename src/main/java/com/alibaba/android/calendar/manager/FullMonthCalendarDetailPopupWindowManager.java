package com.alibaba.android.calendar.manager;

import android.view.View;
import android.widget.PopupWindow;

/** The popup that lists a full-month day's events; one for the process. */
public final class FullMonthCalendarDetailPopupWindowManager {
    private PopupWindow popupWindow;

    public static final class Holder {
        private static final FullMonthCalendarDetailPopupWindowManager INSTANCE = new FullMonthCalendarDetailPopupWindowManager();

        public static FullMonthCalendarDetailPopupWindowManager getInstance() {
            return INSTANCE;
        }
    }

    /** Shows the day's content below the tapped day. */
    public void show(View anchor, View content) {
        dismiss();
        popupWindow = new PopupWindow(content, anchor.getWidth(), -2, true);
        popupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
}
