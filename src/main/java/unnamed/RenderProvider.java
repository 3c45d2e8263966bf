/*
 * Builds the concrete view renderer for a StreamRenderer. With a VideoRenderFactory it delegates
 * creation, passing the owner's EGL pool, whether the SurfaceView policy is selected, and a
 * RenderEventsListener for callbacks. Without one it creates the owner's inner SurfaceRender or
 * TextureRender.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.mozisdk.mozi.client.Provider;
import com.alibaba.android.mozisdk.mozi.client.render.RtcRender;

import owt.conference.api.VideoRenderFactory;

final class RenderProvider implements Provider {
    final StreamRenderer owner;
    final VideoRenderFactory factory;
    final Context context;

    RenderProvider(StreamRenderer streamRenderer1, VideoRenderFactory videoRenderFactory, Context context1) {
        super();
        owner = streamRenderer1;
        factory = videoRenderFactory;
        context = context1;
    }

    @Override
    public final Object provide() {

        if (factory != null) {
            return factory.create(context, owner.eglPool, owner.renderPolicy == RtcRender.RenderPolicy.SurfaceView, new RenderEventsListener(this));
        }

        // renderPolicy is read at each provide call, so a setRenderPolicy made before this call
        // still picks the view type.
        return owner.renderPolicy == RtcRender.RenderPolicy.SurfaceView
                ? owner.new SurfaceRender(context)
                : owner.new TextureRender(context);
    }
}
