/*
 * Stacks a hidden time label above a full-width seek bar whose range is 0 to 100, so progress
 * values are percentages. showSeekTime shows the label with the time for a given percent, and
 * setActive(false) hides it again.
 */
package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The seek bar of a video page (its progress is the percent played) with the time shown while it
 * is dragged; active while the user works it.
 */
public class VideoPagerSeekBarContainer extends LinearLayout {

    private final SeekBar seekBar;
    private final TextView timeView;
    public boolean active;

    public VideoPagerSeekBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        timeView = new TextView(context);
        timeView.setTextColor(0xFFFFFFFF);
        timeView.setVisibility(GONE);
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        // Fixes the range to percent, which showSeekTime relies on when it turns a percent back
        // into seconds.
        seekBar.setMax(100);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSeekBarVisible(boolean visible) {
        seekBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    public void setActive(boolean active) {
        this.active = active;
        if (!active) {
            timeView.setVisibility(GONE);
        }
    }

    /** Shows "position / duration" (m:ss) of the percent dragged to. */
    public void showSeekTime(int durationSeconds, int percent) {
        // Multiplying before dividing keeps precision: 245 seconds at 40 percent gives 98 seconds,
        // shown as "1:38 / 4:05". Integer division drops any fraction of a second.
        int positionSeconds = durationSeconds * percent / 100;
        timeView.setVisibility(VISIBLE);
        timeView.setText(String.format(Locale.US, "%d:%02d / %d:%02d", positionSeconds / 60, positionSeconds % 60,
                durationSeconds / 60, durationSeconds % 60));
    }
}
