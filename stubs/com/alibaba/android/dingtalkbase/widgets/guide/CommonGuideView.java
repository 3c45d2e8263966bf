// Stand-in for the base library's guide bubble: a popup below its anchor with a title, a text and a button that closes it.
package com.alibaba.android.dingtalkbase.widgets.guide;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class CommonGuideView extends LinearLayout {
    private final TextView titleView;
    private final TextView contentView;
    private final Button button;
    private PopupWindow popup;

    public CommonGuideView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#3296FA"));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        button = new Button(context);
        addView(titleView);
        addView(contentView);
        addView(button);
        button.setOnClickListener(v -> dismiss());
    }

    public void setTexts(String title, String content, String buttonText) {
        titleView.setText(title);
        contentView.setText(content);
        button.setText(buttonText);
    }

    public void show(View anchor) {
        popup = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
