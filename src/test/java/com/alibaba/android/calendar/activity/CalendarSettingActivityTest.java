/*
 * Robolectric test that flips two calendar switches and leaves the page with back. It then checks
 * that CloudSettings and a second page instance show the new values, while untouched rows keep
 * their defaults.
 */
package com.alibaba.android.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.wukong.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.CloudSettings;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class CalendarSettingActivityTest {

    private static ToggleButton toggle(CalendarSettingActivity activity, int rowId) {
        // Each setting is a form row, and its switch is the toggle child found by id inside that
        // row.
        return (ToggleButton) activity.findViewById(rowId).findViewById(R.id.uidic_forms_item_toggle);
    }

    @Test
    public void toggledSettingIsSavedOnBackAndShownNextTime() {
        // An account of its own, so the switches it reads are cached for it alone.
        AuthService.getInstance().login("+86-13800000151");
        ActivityController<CalendarSettingActivity> first = Robolectric.buildActivity(CalendarSettingActivity.class).setup();
        CalendarSettingActivity activity = first.get();
        ToggleButton hideReject = toggle(activity, R.id.setting_hide_reject);
        // The switch must start off, so the single click below turns it on.
        assertFalse(hideReject.isChecked());
        hideReject.performClick();
        toggle(activity, R.id.setting_show_lunar_calendar).performClick();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The first page runs through pause, stop and destroy before a second one is built, so the
        // second reads what a finished page left behind.
        first.pause().stop().destroy();

        assertTrue(CloudSettings.isHideRejectEnabled());
        CalendarSettingActivity again = Robolectric.buildActivity(CalendarSettingActivity.class).setup().get();
        assertTrue(toggle(again, R.id.setting_hide_reject).isChecked());
        assertTrue(toggle(again, R.id.setting_show_lunar_calendar).isChecked());
        // Hide-cancel was never clicked and must stay off, and the start-day row must show Sunday.
        assertFalse(toggle(again, R.id.setting_hide_cancel).isChecked());
        TextView startDay = (TextView) again.findViewById(R.id.setting_calendar_one_week_start_day).findViewById(R.id.uidic_forms_item_tip_text);
        assertEquals(again.getString(R.string.common_week_sunday), startDay.getText().toString());
    }
}
