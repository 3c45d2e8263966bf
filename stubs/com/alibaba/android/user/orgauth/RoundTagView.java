// Stand-in for the user module's round tag: an optional icon-font glyph in its colour, then the title.
package com.alibaba.android.user.orgauth;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RoundTagView extends LinearLayout {
    private final TextView iconView;
    private final TextView titleView;

    public RoundTagView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new TextView(context);
        titleView = new TextView(context);
        addView(iconView);
        addView(titleView);
    }

    public void setText(CharSequence text) {
        titleView.setText(text);
    }

    public CharSequence getText() {
        return titleView.getText();
    }

    public void setIconFont(String iconFont, int color) {
        iconView.setText(iconFont);
        iconView.setTextColor(color);
    }

    public void setIconVisible(boolean visible) {
        iconView.setVisibility(visible ? VISIBLE : GONE);
    }
}
