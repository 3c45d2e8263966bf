/*
 * Tests StreamRenderer with a DefaultStreamLoader and a local camera stream. Binding and
 * activating creates a render view of the chosen policy. Frames the loader delivers then reach the
 * stream, move the render state through Prepared and Rendering, and set mirroring. Inactivating
 * releases the renderer and unbinds it from the loader. In auto mirror mode, a surface renderer
 * follows the stream's frontCamera flag frame by frame.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.mozisdk.conf.RenderState;
import com.alibaba.android.mozisdk.mozi.client.McsClient;
import com.alibaba.android.mozisdk.mozi.client.MoziLocalStream;
import com.alibaba.android.mozisdk.mozi.client.render.McsEglRenderer;
import com.alibaba.android.mozisdk.mozi.client.render.RtcRender;
import com.alibaba.android.mozisdk.mozi.client.render.SurfaceViewRenderer;
import com.alibaba.android.mozisdk.mozi.client.render.TextureViewRender;
import com.alibaba.android.mozisdk.mozi.client.stream.DefaultStreamLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.mozi.EglBase;
import org.webrtc.mozi.VideoFrame;

import java.util.ArrayList;
import java.util.List;

import owt.conference.egl.EglPool;

@RunWith(RobolectricTestRunner.class)
public class StreamRendererTest {
    /**
     * The same loader is given to the renderer and used by the test, so the test can deliver
     * frames as the loader would.
     */
    private final DefaultStreamLoader loader = new DefaultStreamLoader();
    private final List<RenderState> states = new ArrayList<>();

    private StreamRenderer renderer(RtcRender.RenderPolicy policy) {
        StreamRenderer renderer = new StreamRenderer(RuntimeEnvironment.getApplication(), new McsClient("c1"),
                EglBase.create().getEglBaseContext(), new EglPool(), loader, null, policy);
        // Collects every render state change in order, so the test can assert the exact sequence.
        renderer.setRenderListener(states::add);
        return renderer;
    }

    /**
     * Builds a frame whose buffer reports only width and height; the rotation is passed through
     * and the timestamp is 0.
     */
    private static VideoFrame i420(int width, int height, int rotation) {
        return new VideoFrame(new VideoFrame.I420Buffer() {
            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }, rotation, 0);
    }

    @Test
    public void boundStreamInitialisesTheRendererAndItsFramesReachTheStream() {
        StreamRenderer renderer = renderer(RtcRender.RenderPolicy.TextureView);
        MoziLocalStream stream = new MoziLocalStream("me", "camera");
        renderer.setStream(stream, null);
        renderer.activate();
        shadowOf(Looper.getMainLooper()).idle();
        TextureViewRender view = (TextureViewRender) ((RenderViewWrapper) renderer.renderer).getRenderer();

        // A 640x480 frame rotated 90 degrees makes the stream report width 480, so the stream
        // takes the rotation into account.
        loader.deliverFrame(stream, i420(640, 480, 90));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(RenderState.Prepared, RenderState.Rendering), states);
        assertEquals(480, stream.getVideoWidth());
        assertEquals(1, stream.frameStats.rendered.get());
        // The local camera stream starts front-facing (the second test turns frontCamera off), so
        // its frames are drawn mirrored.
        assertTrue(view.getEglRenderer().mirrorRendering);

        renderer.inactivate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RenderState.Released, renderer.getRenderState());
        // After release the loader no longer holds the renderer, so later frames for the stream do
        // not reach it.
        assertFalse(loader.isBound(renderer.renderer));
    }

    @Test
    public void surfaceRendersKeepFollowingTheStreamsMirrorInAutoMode() {
        StreamRenderer renderer = renderer(RtcRender.RenderPolicy.SurfaceView);
        MoziLocalStream stream = new MoziLocalStream("me", "camera");
        renderer.setStream(stream, null);
        renderer.activate();
        shadowOf(Looper.getMainLooper()).idle();
        McsEglRenderer egl = ((SurfaceViewRenderer) ((RenderViewWrapper) renderer.renderer).getRenderer()).getEglRenderer();

        loader.deliverFrame(stream, i420(640, 480, 0));
        // There is no looper drain between delivery and the check, so mirroring is set while the
        // frame is being delivered.
        assertTrue(egl.mirrorRendering);
        stream.frontCamera = false;
        loader.deliverFrame(stream, i420(640, 480, 0));
        // Turning frontCamera off changes mirroring from the very next frame.
        assertFalse(egl.mirrorRendering);
        // The mode itself stays AUTO; only the stream's camera flag changed what is drawn.
        assertEquals(StreamRenderer.MIRROR_MODE_AUTO, renderer.mirrorMode);
    }
}
