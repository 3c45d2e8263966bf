/*
 * Checks that LiveSessionListActivity shows the sessions held by the LiveSessionHub singleton. The
 * list is empty at start and follows hub updates while the activity lives. Once the activity is
 * destroyed, updates no longer reach it.
 */
package com.alibaba.android.dingtalk.live.ui.session;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.dingtalk.livebase.model.LiveSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import unnamed.LiveSessionHub;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class LiveSessionListActivityTest {

    @Test
    public void listShowsTheHubsLivesOnStartAndOnPushUntilDestroyed() {
        LiveSessionHub hub = LiveSessionHub.Holder.getInstance();
        // Empties the shared hub first, since the singleton keeps sessions from earlier tests.
        hub.update(Collections.<LiveSession>emptyList());
        ActivityController<LiveSessionListActivity> controller =
                Robolectric.buildActivity(LiveSessionListActivity.class).setup();
        LiveSessionListActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.session_list);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
        assertEquals("Live_LivingList", activity.getPageName());

        LiveSession session = new LiveSession();
        session.title = "Weekly all-hands";
        session.anchorNick = "Ann";
        // The update reaches the list at once, with no looper idle, and the row shows the session
        // title in text1.
        hub.update(Collections.singletonList(session));
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Weekly all-hands", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());

        // After destroy, the hub update is not applied, so the adapter still holds the one earlier
        // session.
        controller.pause().stop().destroy();
        hub.update(Collections.<LiveSession>emptyList());
        assertEquals(1, list.getAdapter().getCount());
    }
}
