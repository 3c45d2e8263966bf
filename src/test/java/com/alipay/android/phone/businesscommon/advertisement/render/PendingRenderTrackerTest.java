/*
 * Checks that PendingRenderTracker clears a pending object the same way whether its render
 * succeeds or fails.
 */
package com.alipay.android.phone.businesscommon.advertisement.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PendingRenderTrackerTest {

    @Test
    public void eachObjectLeavesThePendingSetOnSuccessOrFailure() {
        Set<String> ids = new HashSet<>(Arrays.asList("a", "b"));
        // The tracker is given the caller's id set and a new advertisement view.
        PendingRenderTracker tracker = new PendingRenderTracker(ids,
                new APAdvertisementView(RuntimeEnvironment.getApplication()));
        tracker.notifyRenderSuccess("a");
        assertFalse(tracker.hasNoPendingObjects());
        tracker.notifyRenderFail("b");
        // Nothing is pending only after both a and b have been reported.
        assertTrue(tracker.hasNoPendingObjects());
        // Rendered ids equal the starting set even though b failed, and the caller's set still has
        // both entries after the tracker cleared them from pending.
        assertEquals(ids, tracker.getRenderedIds());
        assertEquals(2, ids.size());
    }
}
