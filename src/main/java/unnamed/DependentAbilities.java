/*
 * Builds a text view showing a stream's id, frame size and frame count, and listens to a
 * renderer's video monitor to keep that text current. isSupported reads a session switch, and
 * setDependentAbilitiesEnable turns it on. create makes the view, and attach stacks it over the
 * render view in a frame layout. Each monitor event updates the counters, builds the text at once,
 * and posts only the setText call through MoziThreadUtils.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.client.McsStream;
import com.alibaba.android.mozisdk.mozi.client.render.McsRender;

import owt.base.OwtSessionConfig;
import owt.conference.api.VideoFrameType;

/**
 * Render info shown over a stream's video when the session switch "show_stream_render_info" is on: the stream id,
 * its video size and the frames received.
 */
public class DependentAbilities implements McsRender.VideoMonitorListener {
    final TextView infoView;
    private long frames;
    private int width;
    private int height;

    private DependentAbilities(Context context) {
        infoView = new TextView(context);
    }

    public static boolean isSupported(McsClientInterface client) {
        return client != null && client.getOwtSessionConfig().getProperty(OwtSessionConfig.GrayKey.SHOW_STREAM_RENDER_INFO);
    }

    /** Pins the switch for the session, so every later renderer of it shows the info too. */
    public static void setDependentAbilitiesEnable(McsClientInterface client) {
        client.getOwtSessionConfig().setProperty(OwtSessionConfig.GrayKey.SHOW_STREAM_RENDER_INFO, true);
    }

    /**
     * The client is not used. Every instance starts with zero frames and a 0x0 size.
     */
    public static DependentAbilities create(Context context, McsClientInterface client) {
        return new DependentAbilities(context);
    }

    /** The render view with the info on top. */
    public static View attach(View renderView, DependentAbilities abilities) {
        FrameLayout layout = new FrameLayout(renderView.getContext());
        layout.addView(renderView);
        // Added second, the info view draws above the render view.
        layout.addView(abilities.infoView);
        return layout;
    }

    private void show(McsStream stream) {
        // The text is built before posting, so the runnable shows this event's counts even if
        // later events change them first. For example, a 640x360 stream after 25 frames reads
        // "<id> 640x360 frames 25".
        final String text = StreamIdFormatter.format(stream) + " " + width + "x" + height + " frames " + frames;
        MoziThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                infoView.setText(text);
            }
        });
    }

    @Override
    public void startMonitoring(McsStream stream, McsRender.RenderType renderType) {
        // Frames restart at zero at each monitoring start, while the last known size is kept.
        frames = 0;
        show(stream);
    }

    @Override
    public void stopMonitoring(McsStream stream, McsRender.RenderType renderType) {
        show(stream);
    }

    @Override
    public void onNewFrame(McsStream stream, McsRender.RenderType renderType, VideoFrameType frameType) {
        frames++;
        show(stream);
    }

    @Override
    public void onNewFrameRendered(McsStream stream, McsRender.RenderType renderType, VideoFrameType frameType) {
    }

    @Override
    public void onFrameSizeChange(McsStream stream, McsRender.RenderType renderType, int width, int height) {
        this.width = width;
        this.height = height;
        show(stream);
    }
}
