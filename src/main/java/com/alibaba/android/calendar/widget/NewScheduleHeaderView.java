/*
 * Builds a horizontal bar with a back button, a date label that fills the remaining width, and a
 * settings button, and forwards taps on the two buttons to one listener. init() must run before
 * setShowBack or setDate, because both use views that init() creates. release() drops the
 * listener, after which taps do nothing.
 */
package com.alibaba.android.calendar.widget;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.R;

/** The calendar home's title bar: back arrow, the shown day's date, and the mode settings button. */
public class NewScheduleHeaderView extends LinearLayout {
    public interface OnNewScheduleHeaderViewClickListener {
        void onBackClick();

        void OnSettingClick();
    }

    private OnNewScheduleHeaderViewClickListener clickListener;
    TextView backView;
    TextView dateView;

    public NewScheduleHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNewScheduleHeaderViewClickListener(OnNewScheduleHeaderViewClickListener listener) {
        clickListener = listener;
    }

    /** Builds the bar's views. */
    public void init() {
        // Clearing first means a repeated init replaces the bar instead of adding a second set of
        // views.
        removeAllViews();
        backView = button("‹");
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be unset or already released, so the tap is ignored in that
                // case.
                if (clickListener != null) {
                    clickListener.onBackClick();
                }
            }
        });
        dateView = new TextView(getContext());
        // Zero width with weight 1 makes the date take all the space between the two buttons,
        // which pushes the settings button to the right end.
        addView(dateView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView settingView = button(getContext().getString(R.string.dt_calendar_home_mode_setting));
        settingView.setId(R.id.calendar_header_setting);
        settingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.OnSettingClick();
                }
            }
        });
        // The back button starts hidden after every init, so callers must show it through
        // setShowBack.
        setShowBack(false);
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        // Converts 12 dp to pixels; for example, at density 2.0 the padding is 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        addView(button);
        return button;
    }

    public void setShowBack(boolean showBack) {
        backView.setVisibility(showBack ? VISIBLE : GONE);
    }

    /** Shows the day's date, e.g. "March 5, 2026". */
    public void setDate(long millis) {
        dateView.setText(DateUtils.formatDateTime(getContext(), millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
    }

    public void release() {
        clickListener = null;
    }
}
