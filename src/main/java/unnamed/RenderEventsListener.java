/*
 * Passes renderer events from a factory-created IVideoRender to the owning StreamRenderer, which
 * it reaches through the RenderProvider that built it. Init and release only log with the current
 * stream id. Received and rendered frames go to notifyNewFrame and notifyFrameRendered, the same
 * monitor and frame-stats path that the built-in TextureRender and SurfaceRender use.
 */
package unnamed;

import owt.conference.api.IVideoRender;
import owt.conference.api.VideoFrameType;

final class RenderEventsListener implements IVideoRender.RendererEvents {
    final RenderProvider provider;
    RenderEventsListener(RenderProvider provider1) {
        super();
        provider = provider1;
    }

    @Override
    public final void onInit() {
        provider.owner.log("init, streamId: " + StreamIdFormatter.format(provider.owner.stream));
    }

    @Override
    public final void onRelease() {
        provider.owner.log("release, streamId: " + StreamIdFormatter.format(provider.owner.stream));
    }

    @Override
    public final void onReceiveFrame(VideoFrameType videoFrameType) {
        provider.owner.notifyNewFrame(videoFrameType);
    }

    @Override
    public final void onRenderFrame(VideoFrameType videoFrameType) {
        provider.owner.notifyFrameRendered(videoFrameType);
    }
}
