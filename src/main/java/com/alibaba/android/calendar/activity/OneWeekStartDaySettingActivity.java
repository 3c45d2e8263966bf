/*
 * Lists the days a week can start on, checks the saved day, and on a tap saves that day and
 * closes. The list rows, the enum's ordinals and the NAMES entries all share one index. This works
 * only while EnumCalendarOneWeekStartDay keeps the Sunday-to-Saturday order of NAMES.
 */
package com.alibaba.android.calendar.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.calendar.enumeration.EnumCalendarOneWeekStartDay;

import unnamed.CloudSettings;
import unnamed.R;

/** Picks the day calendar weeks start on; the pick is saved and the page closes. */
public class OneWeekStartDaySettingActivity extends CalendarBaseActivity {
    /**
     * Entry i labels the i-th enum constant. An enum with more than seven constants would index
     * past this array.
     */
    private static final int[] NAMES = {R.string.common_week_sunday, R.string.common_week_monday, R.string.common_week_tuesday,
            R.string.common_week_wednesday, R.string.common_week_thursday, R.string.common_week_friday, R.string.common_week_saturday};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dt_calendar_setting_one_week_start_day);
        final EnumCalendarOneWeekStartDay[] days = EnumCalendarOneWeekStartDay.values();
        String[] names = new String[days.length];
        for (int i = 0; i < days.length; i++) {
            names[i] = getString(NAMES[i]);
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // The saved day's ordinal is its row, because the rows were built in values() order.
        list.setItemChecked(CloudSettings.getOneWeekStartDay().ordinal(), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // `days` is captured once, so the tapped row maps to the same constant that labelled
            // it.
            CloudSettings.setOneWeekStartDay(days[position]);
            finish();
        });
        setContentView(list);
    }
}
