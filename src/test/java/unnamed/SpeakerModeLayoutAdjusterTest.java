/*
 * Checks the margins SpeakerModeLayoutAdjuster sets on the speaker container, measured in
 * LayoutConstants.UNIT. With the gallery hidden after resume, the top margin is 14 units and the
 * bottom 16. When the gallery is shown and its animation ends at height 120, the top margin grows
 * by 120. In full screen the room for the bars goes away, leaving top 120 and bottom 0. After
 * release, later gallery heights are no longer applied.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.teleconf.mozi.fragment.speaker.gallery.GalleryAnimatorState;
import com.alibaba.android.teleconf.mozi.fragment.speaker.shared.SpeakerModeSharedData;
import com.alibaba.android.teleconf.mozi.manager.MCSViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeakerModeLayoutAdjusterTest {

    @Test
    public void theSpeakerAreaMakesRoomForTheBarsAndTheGalleryOutsideFullScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        // The container needs a FrameLayout parent so its layout params are FrameLayout ones,
        // which can be cast to MarginLayoutParams; -1 is MATCH_PARENT in both directions.
        page.addView(container, new FrameLayout.LayoutParams(-1, -1));
        // The shared data, gallery animator state and view state are each looked up per session,
        // so the test and the adjuster must use this same session object.
        ConfSession session = ConfRunningViewsTest.runningSession();
        SpeakerModeLayoutAdjuster adjuster = new SpeakerModeLayoutAdjuster();
        adjuster.init(activity, container, session);
        SpeakerModeSharedData.getInstance(session).setGalleryVisible(false);
        adjuster.resume(null);

        int unit = LayoutConstants.UNIT;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        assertEquals(14 * unit, params.topMargin);
        assertEquals(16 * unit, params.bottomMargin);

        SpeakerModeSharedData.getInstance(session).setGalleryVisible(true);
        GalleryAnimatorState.getInstance(session).didEndAnimation(120);
        params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        // Worked example: 14 units for the bars plus the 120-pixel gallery.
        assertEquals(14 * unit + 120, params.topMargin);

        MCSViewState.getInstance(session).setFullScreen(true);
        // The full-screen change reaches the adjuster through a direct onStateChange call.
        adjuster.onStateChange(MCSViewState.getInstance(session));
        params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        assertEquals(120, params.topMargin);
        assertEquals(0, params.bottomMargin);

        adjuster.release();
        GalleryAnimatorState.getInstance(session).didEndAnimation(40);
        // After release, the gallery ending at 40 is ignored, so the top margin stays at 120.
        assertEquals(120, ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).topMargin);
    }
}
