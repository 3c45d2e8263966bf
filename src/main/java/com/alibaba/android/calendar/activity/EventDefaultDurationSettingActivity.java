/*
 * Shows a single-choice list of event lengths, checks the saved default, and on a tap saves the
 * picked minutes and closes. The choices come from the gray-release setting, and each one is
 * parsed to minutes and given a label in hours or minutes. The one `minutes` list feeds the
 * labels, the checked row and the click handler, so a row's index is also the index of its value.
 */
package com.alibaba.android.calendar.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CalendarGrayUtil;
import unnamed.CloudSettings;
import unnamed.R;

/**
 * Picks a new event's default length from the server's choices ("event_default_duration_value", minutes separated
 * by commas; 15, 30, 60 and 120 when it gives none); the pick is saved and the page closes.
 */
public class EventDefaultDurationSettingActivity extends CalendarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dt_calendar_setting_event_default_duration);
        String settings = CalendarGrayUtil.getEventDefaultDurationSettings();
        final List<Integer> minutes = new ArrayList<>();
        // An empty or null setting uses the built-in list. Each piece is trimmed, so a value like
        // "15, 30" still parses.
        for (String value : (TextUtils.isEmpty(settings) ? "15,30,60,120" : settings).split(",")) {
            try {
                minutes.add(Integer.parseInt(value.trim()));
            } catch (NumberFormatException e) {
                // a malformed choice is left out
            }
        }
        List<String> names = new ArrayList<>();
        for (int minute : minutes) {
            // A value of at least 60 that is a whole number of hours uses the hour pattern. For
            // example, 120 gives "2" and 60 gives "1", while 90 and 30 keep the minute pattern.
            names.add(minute >= 60 && minute % 60 == 0
                    ? getString(R.string.dt_calendar_time_pattern_started_hour_AT, String.valueOf(minute / 60))
                    : getString(R.string.dt_calendar_time_pattern_started_minute_AT, String.valueOf(minute)));
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // The int cast makes indexOf box to an Integer, which can equal the list's entries.
        // indexOf gives -1 when the saved duration is not one of the choices.
        list.setItemChecked(minutes.indexOf((int) CloudSettings.getDefaultDuration()), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes `minutes` directly because `names` was built in the same order.
            CloudSettings.setDefaultDuration(minutes.get(position));
            finish();
        });
        setContentView(list);
    }
}
