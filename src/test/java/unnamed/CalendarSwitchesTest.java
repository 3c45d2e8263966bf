/*
 * Tests calendar switches read through GaeaConfigInterface under "ding": one switch kept after its
 * first read, one feature switch read on every call, the snooze default, and the mail-merge switch
 * that follows the sync entry. It also tests the font scale kept in LocalStorage. The font tests
 * check the scaled values and that applyFontScale returns a scaled context while the context
 * passed in keeps its scale.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarSwitchesTest {

    @Test
    public void constSwitchIsReadOncePerAccountAndFeatureSwitchEveryTime() {
        GaeaConfigInterface config = GaeaConfigInterface.a();
        config.updateString("ding", "calendar_show_recur_rule_description_android", "true");
        assertTrue(CalendarGrayUtil.isRecurRuleDescriptionShown());
        config.updateString("ding", "calendar_show_recur_rule_description_android", "false");
        // The switch was read once as "true" and keeps that value after the config changes to
        // "false".
        assertTrue(CalendarGrayUtil.isRecurRuleDescriptionShown());

        // Without a config value the feature switch is on, and it turns off as soon as "false" is
        // stored, because it is read every time.
        assertTrue(CalendarFeatureSwitchUtil.isViewDeleteEventEnabled());
        config.updateString("ding", "f_210528_3_view_delete_event_android", "false");
        assertFalse(CalendarFeatureSwitchUtil.isViewDeleteEventEnabled());

        // With no config stored, the snooze choices default to this JSON list of minutes.
        assertEquals("[\"10\",\"5\",\"1\",\"0\"]", CalendarGrayUtil.getSnoozeRemindLaterConfig());
    }

    @Test
    public void mailMergeFollowsTheSyncEntryAndTheListAllFolderSwitch() {
        GaeaConfigInterface config = GaeaConfigInterface.a();
        config.updateString("ding", "show_sync_main_calendar_entry", "false");
        // The merge is on while the sync entry is hidden, and it turns off when the entry is
        // shown.
        assertTrue(CalendarGrayUtil.isCalendarDataMergeEmailEnabled());
        config.updateString("ding", "show_sync_main_calendar_entry", "true");
        assertFalse(CalendarGrayUtil.isCalendarDataMergeEmailEnabled());
        // Turning the merge off also writes false under this LocalStorage key, so the true default
        // passed here is not returned.
        assertFalse(LocalStorage.getBoolean("CALENDAR_DATA_MERGE_EMAIL_ENABLE", true));
    }

    @Test
    public void fontScaleFollowsTheStoredSetting() {
        Context app = RuntimeEnvironment.getApplication();
        LocalStorage.getPreferences(app).edit().putFloat("pref_font_scale", 1.2f).commit();
        // With a stored scale of 1.2, scaleInt(14) is expected to be 15, and the applied context's
        // scale 1.1.
        assertEquals(15, FontScaleUtil.scaleInt(14));
        assertEquals(1.1f, FontScaleUtil.applyFontScale(app).getResources().getConfiguration().fontScale, 0.001f);
        assertEquals(R.dimen.dp16, FontAdapterUtil.selectByFontAdapter(0, R.dimen.dp16));
        // A requested scale of 1.5 comes back as 1.4.
        assertEquals(1.4f, FontScaleUtil.adjustFontScale(1.5f), 0f);
    }

    @Test
    public void fontScaleLeavesTheContextItScalesAsItWas() {
        Context app = RuntimeEnvironment.getApplication();
        LocalStorage.getPreferences(app).edit().putFloat("pref_font_scale", 1.2f).commit();
        float before = app.getResources().getConfiguration().fontScale;
        FontScaleUtil.applyFontScale(app);
        // The application's configuration scale is unchanged, because applyFontScale works on a
        // returned context.
        assertEquals(before, app.getResources().getConfiguration().fontScale, 0f);
    }
}
