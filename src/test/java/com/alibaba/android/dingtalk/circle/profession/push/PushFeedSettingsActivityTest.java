/*
 * Starts PushFeedSettingsActivity with a functionId extra and checks that it only forwards. A
 * numeric id starts an ACTION_VIEW intent that carries the id as a functionId query parameter. A
 * non-numeric id starts nothing. In both cases the activity is finishing right after onCreate.
 */
package com.alibaba.android.dingtalk.circle.profession.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PushFeedSettingsActivityTest {

    /**
     * Only create() runs, so everything asserted here happens inside onCreate.
     */
    private static PushFeedSettingsActivity start(String functionId) {
        Intent intent = new Intent().putExtra("functionId", functionId);
        ActivityController<PushFeedSettingsActivity> controller = Robolectric.buildActivity(PushFeedSettingsActivity.class, intent);
        return controller.create().get();
    }

    @Test
    public void opensTheFunctionPageAndFinishes() {
        PushFeedSettingsActivity activity = start("123");
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("123", next.getData().getQueryParameter("functionId"));

        // The id "abc" is not numeric, so no intent is expected, yet the activity still finishes.
        PushFeedSettingsActivity bad = start("abc");
        assertTrue(bad.isFinishing());
        assertNull(shadowOf(bad).getNextStartedActivity());
    }
}
