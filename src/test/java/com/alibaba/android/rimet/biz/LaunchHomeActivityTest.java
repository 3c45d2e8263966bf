/*
 * Checks the home screen that LaunchHomeActivity builds for signed-in user 1: the tab bar, the
 * more bar, the title and the content area. The first test reads the first two tabs, their
 * selection and the title. The second test finds Calendar and Mail in the more bar by their text
 * and watches the fragment in home_content.
 */
package com.alibaba.android.rimet.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchHomeActivityTest {

    @Test
    public void homeShowsTheTabsOfHomeData() {
        // the start's login state: user 1 is signed in
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenceForAppStart", 0).edit().putLong("pref_user_id", 1L).commit();
        LaunchHomeActivity activity = Robolectric.setupActivity(LaunchHomeActivity.class);
        ViewGroup tabBar = (ViewGroup) activity.findViewById(R.id.home_tab_bar);
        ViewGroup moreBar = (ViewGroup) activity.findViewById(R.id.home_more_bar);
        // The home data yields five tabs in the main bar and seven in the more bar.
        assertEquals(5, tabBar.getChildCount());
        assertEquals(7, moreBar.getChildCount());
        TextView im = (TextView) tabBar.getChildAt(0);
        TextView doc = (TextView) tabBar.getChildAt(1);
        assertEquals("Messages", im.getText().toString());
        assertEquals("Docs", doc.getText().toString());
        // The first tab starts selected, and its text is the title.
        assertTrue(im.isSelected());
        TextView title = (TextView) activity.findViewById(R.id.home_title);
        assertEquals("Messages", title.getText().toString());

        // Clicking a tab deselects the previous one and copies its text into the title.
        doc.performClick();
        assertTrue(doc.isSelected());
        assertFalse(im.isSelected());
        assertEquals("Docs", title.getText().toString());
    }

    @Test
    public void aTabWithoutAPageClearsTheLastTabsPage() {
        // This is the same signed-in state as above, written before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenceForAppStart", 0).edit().putLong("pref_user_id", 1L).commit();
        LaunchHomeActivity activity = Robolectric.setupActivity(LaunchHomeActivity.class);
        ViewGroup moreBar = (ViewGroup) activity.findViewById(R.id.home_more_bar);
        TextView calendar = null;
        TextView mail = null;
        // Tabs are matched by their English labels. A tab that is not found stays null, and its
        // click below then fails with a NullPointerException.
        for (int i = 0; i < moreBar.getChildCount(); i++) {
            TextView tab = (TextView) moreBar.getChildAt(i);
            if ("Calendar".equals(tab.getText().toString())) {
                calendar = tab;
            } else if ("Mail".equals(tab.getText().toString())) {
                mail = tab;
            }
        }
        calendar.performClick();
        // Idling the main looper lets the fragment transaction run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.home_content));

        // Mail has no page, so choosing it removes Calendar's fragment and leaves home_content
        // with no children.
        mail.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.home_content));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.home_content)).getChildCount());
    }
}
