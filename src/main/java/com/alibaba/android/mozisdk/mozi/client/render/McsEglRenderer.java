// Plain stand-in for the media SDK's EGL renderer (no GL on the host): keeps the surface size and counts the frames
// it draws; a frame the interceptor refuses is dropped, and the next one draws at the new surface size.
package com.alibaba.android.mozisdk.mozi.client.render;

import org.webrtc.mozi.EglBase;
import org.webrtc.mozi.VideoFrame;

import owt.conference.egl.EglPool;

public class McsEglRenderer {
    public interface RenderInterceptor {
        boolean intercept(VideoFrame videoFrame, EglBase eglBase);
    }

    public RenderInterceptor renderInterceptor;
    public boolean mirrorRendering;
    public boolean fpsRecorderEnabled = true;
    public int surfaceWidth;
    public int surfaceHeight;
    public int renderedFrames;
    public int clearedImages;
    private int eglSurfaceWidth;
    private int eglSurfaceHeight;
    private EglPool eglPool;
    private EglBase eglBase;

    public void setEglPool(EglPool eglPool) {
        this.eglPool = eglPool;
    }

    public void init(EglBase.Context sharedContext) {
        eglBase = eglPool != null && sharedContext != null ? eglPool.obtain(sharedContext) : EglBase.create();
    }

    public void release() {
        eglBase = null;
    }

    public void setSurfaceSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public boolean isSurfaceSizeChanged(EglBase eglBase) {
        return surfaceWidth != eglSurfaceWidth || surfaceHeight != eglSurfaceHeight;
    }

    /** Whether the frame was drawn. */
    public boolean renderFrame(VideoFrame frame) {
        if (eglBase == null) {
            return false;
        }
        if (renderInterceptor != null && renderInterceptor.intercept(frame, eglBase)) {
            eglSurfaceWidth = surfaceWidth;
            eglSurfaceHeight = surfaceHeight;
            return false;
        }
        renderedFrames++;
        return true;
    }

    public void clearImage() {
        clearedImages++;
    }
}
