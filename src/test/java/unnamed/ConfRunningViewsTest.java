/*
 * Robolectric tests for three conference view helpers. The scale controller picks fit or fill per
 * stream. LiveIndicator adds a child to a container and removes it as the session's live status
 * changes. MemberVideoRender registers a member render with the session's render service and opens
 * the camera on preview.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.mozisdk.conf.ConfInfo;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfRenderService;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.ConfStream;
import com.alibaba.android.mozisdk.conf.IConfRender;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.live.ConfLiveService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfRunningViewsTest {

    /**
     * A running session whose only member is self, uid "1"; a fresh one is made for each case.
     */
    static ConfSession runningSession() {
        return new ConfSession(new ConfInfo(), null, new ConfMember("1", true), IConfSession.ConfState.Running);
    }

    @Test
    public void screenCastFitsAndCameraFillsAfterTheFirstFrame() {
        // Traced cases: a "screen-cast" stream always fits; a "camera" stream fits when the second
        // argument is true and fills when it is false; a null stream fills; the mismatch type for
        // a camera with false is fit.
        IConfRender.ScaleController controller = ScaleControllers.createScaleController();
        ConfStream screen = new ConfStream();
        screen.b = "screen-cast";
        ConfStream camera = new ConfStream();
        camera.b = "camera";
        assertEquals(IConfRender.ScaleType.SCALE_ASPECT_FIT, controller.getMatchScaleType(screen, false));
        assertEquals(IConfRender.ScaleType.SCALE_ASPECT_FIT, controller.getMatchScaleType(camera, true));
        assertEquals(IConfRender.ScaleType.SCALE_ASPECT_FILL, controller.getMatchScaleType(camera, false));
        assertEquals(IConfRender.ScaleType.SCALE_ASPECT_FILL, controller.getMatchScaleType(null, true));
        assertEquals(IConfRender.ScaleType.SCALE_ASPECT_FIT, controller.getMisMatchScaleType(camera, false));
    }

    @Test
    public void theLiveIndicatorShowsWhileTheConferenceIsLive() {
        ConfSession session = runningSession();
        // Living is set before binding, so bindSession sees a live conference straight away.
        LiveStatusManager.Companion.from(session).onLiveStatusChange(new LiveStatusEvent(LiveStatusEvent.STATUS_LIVING));
        LiveIndicator indicator = new LiveIndicator();
        LinearLayout container = new LinearLayout(RuntimeEnvironment.getApplication());
        // The container starts with one child of its own, so every count below is that child plus
        // the indicator view, if any.
        container.addView(new LinearLayout(container.getContext()));
        indicator.containerView = container;
        indicator.setUseContainer(true);
        indicator.setSession(session);

        // Binding adds the indicator view (1 to 2); setLiveVisible(true) on the bound indicator
        // adds no duplicate.
        indicator.bindSession(session);
        assertEquals(2, container.getChildCount());
        indicator.setLiveVisible(true);
        assertEquals(2, container.getChildCount());

        // When live ends, the indicator view is removed (back to 1) and the whole container is set
        // to GONE.
        session.getAPI(ConfLiveService.class).onLiveStatusChange(new LiveStatusEvent(LiveStatusEvent.STATUS_ENDED));
        assertEquals(1, container.getChildCount());
        assertEquals(android.view.View.GONE, container.getVisibility());

        // After unbind, a new live status is ignored and the count stays at 1.
        indicator.unbindSession();
        session.getAPI(ConfLiveService.class).onLiveStatusChange(new LiveStatusEvent(LiveStatusEvent.STATUS_LIVING));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void thePreviewOpensTheCameraUnlessTheHostClosedIt() {
        ConfSession session = runningSession();
        // create registers a render for self at index 0 of the session's render service.
        MemberVideoRender render = MemberVideoRender.create(RuntimeEnvironment.getApplication(), session);
        ConfRenderService.MemberRender memberRender = session.getRenderService().renders.get(0);
        assertSame(session.getSelf(), memberRender.member);
        assertNotNull(render.getView());
        // Preview opens the camera and activates the render; stopPreview deactivates it; release
        // clears the view.
        render.startPreview();
        assertTrue(session.isCameraOpen());
        assertTrue(memberRender.activated);
        render.stopPreview();
        assertFalse(memberRender.activated);
        render.release();
        assertNull(render.getView());

        ConfSession closedByHost = runningSession();
        // With this camera operation id set, startPreview leaves the camera closed.
        closedByHost.getMediaControl().setCameraOperationId(3);
        MemberVideoRender.create(RuntimeEnvironment.getApplication(), closedByHost).startPreview();
        assertFalse(closedByHost.isCameraOpen());

        ConfSession sharing = runningSession();
        ConfMember self = sharing.getSelf();
        // Self is sharing the screen, yet the render made with both flags true binds self's
        // "camera" node, and its preview still opens the camera.
        sharing.updateMember(self, ConfMember.StateType.Publish, ConfMember.PublishState.ScreenPublished);
        MemberVideoRender nodeRender = MemberVideoRender.newInstance(RuntimeEnvironment.getApplication(), sharing, true, true);
        assertEquals(new MemberNode(self, "camera"), sharing.getRenderService().renders.get(0).node);
        nodeRender.startPreview();
        assertTrue(sharing.isCameraOpen());
        // A null session yields a null render rather than an exception.
        assertNull(MemberVideoRender.newInstance(RuntimeEnvironment.getApplication(), null, true, true));
    }
}
