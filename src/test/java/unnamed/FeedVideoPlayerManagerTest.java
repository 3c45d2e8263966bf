/*
 * Checks that the feed video manager hands out one shared player whose play flag follows resume
 * and pause. The player is destroyed once the only started activity pauses and stops, which puts
 * the app in the background. The first getPlayer call sets the source, and later calls with any
 * other source return the same object. Once that object is destroyed, the next call builds a new
 * player with the new source.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FeedVideoPlayerManagerTest {

    @Test
    public void theOnePlayerIsDestroyedWhenTheAppGoesToTheBackground() {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        FeedVideoPlayerManager manager = FeedVideoPlayerManager.getInstance();
        manager.resumePlayer();
        PageTrackerConfig player = manager.getPlayer("dingsuit");
        assertEquals("feed", player.pageName);
        assertEquals("dingsuit", player.source);
        assertTrue(player.playEnabled);
        // A different source still returns the same instance while it is alive.
        assertSame(player, manager.getPlayer("other"));
        manager.pausePlayer();
        assertFalse(player.playEnabled);

        // Pausing and stopping the only started activity is what sends the app to the background
        // here.
        page.pause().stop();
        assertTrue(player.destroyed);
        PageTrackerConfig next = manager.getPlayer("other");
        assertNotSame(player, next);
        assertEquals("other", next.source);
    }
}
