// Plain stand-in for the native calendar SDK's offline service: it keeps each answer, cancel and delete it is handed
// and answers success on the main thread (the SDK and the calendar server behind it are not here).
package com.alibaba.android.sdk.calendar;

import com.alibaba.android.sdk.calendar.auto.CalsdkCancelModel;
import com.alibaba.android.sdk.calendar.auto.CalsdkDeleteModel;
import com.alibaba.android.sdk.calendar.auto.CalsdkResponseActionModel;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarSdkInterface {
    private static final CalendarSdkInterface INSTANCE = new CalendarSdkInterface();
    private final List<Object> handed = new ArrayList<>();

    public static CalendarSdkInterface getInterfaceImpl() {
        return INSTANCE;
    }

    public synchronized List<Object> getHanded() {
        return new ArrayList<>(handed);
    }

    public void responseCalendar(CalsdkResponseActionModel model, Callback callback) {
        keep(model, callback);
    }

    public void cancelCalendar(CalsdkCancelModel model, Callback callback) {
        keep(model, callback);
    }

    public void deleteCalendar(CalsdkDeleteModel model, Callback callback) {
        keep(model, callback);
    }

    private void keep(Object model, Callback callback) {
        synchronized (this) {
            handed.add(model);
        }
        CallbackUtils.onSuccess(callback, null);
    }
}
