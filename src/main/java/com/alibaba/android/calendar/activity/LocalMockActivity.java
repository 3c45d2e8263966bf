package com.alibaba.android.calendar.activity;

import android.os.Bundle;
import android.widget.TextView;

import unnamed.R;

/** The debug build's local-mock page (shown only in debug running mode); no mock data source is in this build. */
public class LocalMockActivity extends CalendarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dt_calendar_setting_local_mock);
        TextView text = new TextView(this);
        text.setText(R.string.dt_calendar_setting_local_mock);
        setContentView(text);
    }
}
