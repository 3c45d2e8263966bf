// Stand-in for the base library's common float-window view: shows a FloatDisplayAsyncObject as text rows and buttons.
package com.alibaba.android.dingtalkbase.floatwindow;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FloatCommonView extends LinearLayout {
    public FloatCommonView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(FloatDisplayAsyncObject display) {
        removeAllViews();
        if (display.header != null) {
            TextView title = new TextView(getContext());
            title.setText(display.header.title);
            title.setTextColor(display.header.titleColor);
            addView(title);
        }
        if (display.content != null) {
            for (CharSequence text : new CharSequence[]{display.content.primaryText, display.content.secondaryText}) {
                TextView row = new TextView(getContext());
                row.setText(text);
                row.setOnClickListener(display.content.clickListener);
                addView(row);
            }
        }
        if (display.actionArea != null && display.actionArea.actions != null) {
            for (FloatDisplayAsyncObject.ActionItem action : display.actionArea.actions) {
                Button button = new Button(getContext());
                button.setText(action.text);
                button.setOnClickListener(action.listener);
                addView(button);
            }
        }
        if (display.body != null) {
            for (CharSequence text : new CharSequence[]{display.body.title, display.body.content}) {
                TextView row = new TextView(getContext());
                row.setText(text);
                row.setOnClickListener(display.body.clickListener);
                addView(row);
            }
        }
        if (display.footer != null && display.footer.actions != null) {
            for (FloatDisplayAsyncObject.Action action : display.footer.actions) {
                Button button = new Button(getContext());
                button.setText(action.text);
                button.setOnClickListener(action.clickListener);
                addView(button);
            }
        }
    }
}
