// Stand-in for the media SDK's renderer factory contract (a custom renderer the app may hand in).
package owt.conference.api;

import android.content.Context;

import owt.conference.egl.EglPool;

public interface VideoRenderFactory {
    IVideoRender create(Context context, EglPool eglPool, boolean surfaceView, IVideoRender.RendererEvents events);
}
