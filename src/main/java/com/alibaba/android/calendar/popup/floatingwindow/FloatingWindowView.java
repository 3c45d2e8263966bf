/*
 * Builds a vertical card from a FloatInfo: a title line, a column of content rows with an optional
 * conflict block, and a horizontal row of buttons. The three child views are created once in the
 * constructor, and each setContent call rebuilds only the content and button rows inside them. The
 * title view persists between calls and keeps its text and listener unless a new info replaces
 * them. Attach and detach callbacks keep the public isDetached flag current. After building the
 * rows, setContent may pass the view itself to the info's content loader.
 */
package com.alibaba.android.calendar.popup.floatingwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.R;

/** A calendar float window's view: title with its action, content rows, conflict box and buttons, from a FloatInfo. */
public class FloatingWindowView extends LinearLayout {
    /** Set once the window leaves the screen; late loads leave the view alone then. */
    public boolean isDetached;

    private final TextView titleView;
    private final LinearLayout contentView;
    private final LinearLayout actionView;

    public FloatingWindowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        addView(titleView);
        contentView = new LinearLayout(context);
        contentView.setOrientation(VERTICAL);
        addView(contentView);
        actionView = new LinearLayout(context);
        actionView.setOrientation(HORIZONTAL);
        addView(actionView);
    }

    public void setTitle(SpannableString title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /** Shows the info; null leaves the window empty. */
    public void setContent(FloatInfo info) {
        // Earlier rows are dropped first, so a second call replaces the content instead of
        // appending to it. A null info returns with the title still showing its previous text.
        contentView.removeAllViews();
        actionView.removeAllViews();
        if (info == null) {
            return;
        }
        titleView.setText(info.title);
        titleView.setTextColor(info.titleColor);
        // With no action, the title keeps whatever click listener an earlier call set, because
        // nothing clears it here.
        if (info.action != null) {
            titleView.setOnClickListener(info.action.listener);
        }
        Context context = getContext();
        for (FloatInfo.ContentItem item : info.contentItems) {
            TextView row = new TextView(context);
            // Each row is the icon string resource, a space, then the item text. TextUtils.concat
            // keeps any spans the text carries.
            row.setText(TextUtils.concat(context.getString(item.iconRes), " ", item.text));
            if (item.changed) {
                row.setTextColor(context.getResources().getColor(R.color.ui_common_warming_text_color));
            }
            // Cancel style strikes through every row, changed or not, by adding the flag to the
            // row's existing paint flags.
            if (info.contentStyle == FloatInfo.ContentStyle.CANCEL_STYLE) {
                row.setPaintFlags(row.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            contentView.addView(row);
        }
        if (info.conflictInfo != null) {
            TextView conflicts = new TextView(context);
            // The description becomes the first line, followed by one line per conflict.
            conflicts.setText(TextUtils.join("\n", concat(info.conflictInfo.desc, info.conflictInfo.conflicts)));
            conflicts.setOnClickListener(info.conflictInfo.clickListener);
            contentView.addView(conflicts);
        }
        // This replaces any earlier handler, including with null when contentClick is unset.
        contentView.setOnClickListener(info.contentClick);
        for (FloatInfo.ActionItem item : info.actionItems) {
            Button button = new Button(context);
            button.setText(item.text);
            if (item.style == FloatInfo.ActionStyle.BLUE_BUTTON) {
                button.setBackgroundColor(context.getResources().getColor(R.color.calendar_biz_meeting));
                button.setTextColor(Color.WHITE);
            } else {
                button.setBackgroundColor(Color.WHITE);
                button.setTextColor(Color.DKGRAY);
            }
            button.setOnClickListener(item.listener);
            actionView.addView(button);
        }
        // Loading starts only after every row is built, and only when both a loader and an event
        // are present. The loader receives this view together with the sender id.
        if (info.contentLoader != null && info.event != null) {
            info.contentLoader.loadContent(info.event.senderId, this);
        }
    }

    /**
     * Returns a new list with head placed before all of rest, so the joined text starts with the
     * description.
     */
    private static java.util.List<String> concat(String head, java.util.List<String> rest) {
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add(head);
        lines.addAll(rest);
        return lines;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared on every attach, so a view that returns to a window reads as attached again.
        isDetached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isDetached = true;
    }
}
