/*
 * Posts one task to the main handler that asks FloatWindowManager to show, for the given key, the
 * float windows with codes 2, 5, 4 and 6 in that order; a null or empty key posts nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager;

final class CalendarFloatWindowHelper {
    static void showCalendarFloatWindows(String str) {
        if (!TextUtils.isEmpty(str)) {
            MainHandler.getHandler().post(new Runnable() {
                public final void run() {
                    FloatWindowManager.getInstance().show(2, str);
                    FloatWindowManager.getInstance().show(5, str);
                    FloatWindowManager.getInstance().show(4, str);
                    FloatWindowManager.getInstance().show(6, str);
                }
            });
        }
    }
}
