// Stand-in for the conference module's scrolling reminder bar: a text view that shows the latest reminder.
package com.alibaba.android.teleconf.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.teleconf.data.TeleRemindItem;

public class TeleReminderViewV2 extends TextView {
    public TeleReminderViewV2(Context context) {
        super(context);
    }

    public void show(TeleRemindItem item) {
        setText(item.content);
        setVisibility(View.VISIBLE);
    }
}
