package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.wukong.Callback;

/** The fixed remind-later chooser (R.array.ding_menu_remind_later): snoozes the event by the picked item. */
final class RemindLaterItemListener implements DialogInterface.OnClickListener {
    /** Minutes of each item of R.array.ding_menu_remind_later, in order; 0 is "when it starts". */
    static final int[] MINUTES = {10, 5, 1, 0};

    final Context context;
    final CalendarEventTarget target;
    final DDAppCompatAlertDialog.Builder builder;
    final Callback<Void> callback;

    RemindLaterItemListener(Context context, CalendarEventTarget target, DDAppCompatAlertDialog.Builder builder, Callback<Void> callback) {
        this.context = context;
        this.target = target;
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which >= 0 && which < MINUTES.length) {
            CalendarEventService.getInstance().remindLater(target, MINUTES[which], callback);
        }
    }
}
