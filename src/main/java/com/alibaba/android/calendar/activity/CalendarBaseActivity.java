package com.alibaba.android.calendar.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/** Base of the calendar's screens: the base activity whose action bar's up button goes back. */
public class CalendarBaseActivity extends DingtalkBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
