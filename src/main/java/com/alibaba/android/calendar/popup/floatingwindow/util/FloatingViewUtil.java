package com.alibaba.android.calendar.popup.floatingwindow.util;

import android.content.Context;

import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowShowObject;

import unnamed.BaseCalendarFloatCreator;
import unnamed.CalendarCancelPopupDelegate;
import unnamed.CalendarModifyPopupDelegate;
import unnamed.CalendarPopupKey;
import unnamed.CancelFloatCreator;
import unnamed.ChangeFloatCreator;
import unnamed.FloatEvent;

/** Shows the calendar's change and cancel notices as float windows, each once per event. */
public final class FloatingViewUtil {
    /** Where a notice shows: a float window over other apps, or a popup inside the app. */
    public enum ShowType {
        FLOAT, POPUP
    }

    public static final int TYPE_CANCEL = 4;
    public static final int TYPE_MODIFY = 6;

    private FloatingViewUtil() {
    }

    /** Shows a cancel notice; false when it showed before or no window came up. */
    public static boolean showCancelFloat(Context context, FloatEvent event, ShowType showType) {
        BaseCalendarFloatCreator creator = new CancelFloatCreator(event);
        creator.showType = showType;
        return show(context, creator, TYPE_CANCEL, event,
                new CalendarCancelPopupDelegate(new CalendarPopupKey("cancel", event.getFloatKey())));
    }

    /** Shows a change notice (an invitation while it is unanswered); false when it showed before. */
    public static boolean showChangeFloat(Context context, FloatEvent event, ShowType showType) {
        BaseCalendarFloatCreator creator = new ChangeFloatCreator(event);
        creator.showType = showType;
        return show(context, creator, TYPE_MODIFY, event,
                new CalendarModifyPopupDelegate(new CalendarPopupKey("modify", event.getFloatKey())));
    }

    private static boolean show(Context context, BaseCalendarFloatCreator creator, int type, FloatEvent event,
                                FloatWindowShowObject.ShowDelegate delegate) {
        FloatWindowShowObject.Builder builder = new FloatWindowShowObject.Builder(type, event.getFloatKey(), creator.createView(context));
        builder.delegate = delegate;
        return FloatWindowManager.getInstance().show(builder.build());
    }
}
