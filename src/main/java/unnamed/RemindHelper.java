package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.List;

/** The remind-later chooser of a float window: its items from the snooze config and what a pick does. */
public final class RemindHelper {
    /** The window's event; set before each chooser is built. */
    FloatEvent event;
    private final List<Integer> minutes = new ArrayList<>();

    /** An event can be snoozed when it carries remind settings. */
    public static boolean isRemindSupported(List<Integer> remindSettings) {
        return remindSettings != null && !remindSettings.isEmpty();
    }

    /**
     * One item per minute count in the config (a JSON array such as ["10","5","1","0"]); 0 is "when it starts".
     * Null for a config that is not such an array.
     */
    CharSequence[] buildSettingItems(String config) {
        minutes.clear();
        try {
            for (String value : JSON.parseArray(config, String.class)) {
                minutes.add(Integer.parseInt(value.trim()));
            }
        } catch (RuntimeException e) {
            CalendarLog.log(false, "[RemindHelper] bad remind config:", config);
            minutes.clear();
            return null;
        }
        Context context = AppContextHolder.get().getContext();
        CharSequence[] items = new CharSequence[minutes.size()];
        for (int i = 0; i < items.length; i++) {
            int minute = minutes.get(i);
            items[i] = minute == 0 ? context.getString(R.string.dt_calendar_remind_at_start)
                    : context.getString(R.string.dt_calendar_remind_later_minutes_AT, String.valueOf(minute));
        }
        return items;
    }

    /** Snoozes the event by the picked item's minutes; the callback hears the result. */
    final class RemindItemClickListener implements DialogInterface.OnClickListener {
        final DDAppCompatAlertDialog.Builder builder;
        final Callback<Void> callback;
        final Context context;
        final CalendarEventTarget target;

        RemindItemClickListener(DDAppCompatAlertDialog.Builder builder, Callback<Void> callback, Context context, CalendarEventTarget target) {
            this.builder = builder;
            this.callback = callback;
            this.context = context;
            this.target = target;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which < 0 || which >= minutes.size()) {
                return;
            }
            CalendarEventService.getInstance().remindLater(target, minutes.get(which), callback);
        }
    }
}
