// Stand-in for the UI library's empty view: an icon-font glyph, a title and a message, one line each.
package com.alibaba.android.dingtalkui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DtEmptyView extends LinearLayout {
    private final TextView iconView;
    private final TextView titleView;
    private final TextView contentView;

    public DtEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new TextView(context);
        titleView = new TextView(context);
        contentView = new TextView(context);
        addView(iconView);
        addView(titleView);
        addView(contentView);
    }

    public void setContent(String icon, String title, String content) {
        iconView.setText(icon);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        contentView.setText(content);
    }

    public CharSequence getContent() {
        return contentView.getText();
    }
}
