// Plain stand-in for the media SDK's TextureView renderer (no GL on the host): tracks the frame size and tells its
// events of the first frame drawn and of size changes; drawing is McsEglRenderer's.
package com.alibaba.android.mozisdk.mozi.client.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import org.webrtc.mozi.EglBase;
import org.webrtc.mozi.RendererCommon;
import org.webrtc.mozi.VideoFrame;

import owt.conference.api.IRenderTarget;

/**
 * Same frame path as the SurfaceView renderer, but driven by TextureView's surface-texture
 * listener: both the available and size-changed callbacks set the renderer's surface size, and
 * destruction resets it to 0x0.
 */
public class TextureViewRender extends TextureView implements TextureView.SurfaceTextureListener, IRenderTarget, RendererCommon.RendererEvents {
    protected int frameWidth;
    protected int frameHeight;
    /**
     * Kept for the view's lifetime; release just drops its EglBase, so calling init again reuses
     * it.
     */
    private final McsEglRenderer eglRenderer = new McsEglRenderer();
    private RendererCommon.RendererEvents events;
    private boolean fixRenderSize;
    /**
     * Reset by reset and release, so the first drawn frame after re-init raises
     * onFirstFrameRendered again.
     */
    private boolean firstFrameRendered;
    /**
     * Filled in setScalingType's parameter order (local, local full screen, remote, remote full
     * screen) and only stored.
     */
    private final RendererCommon.ScalingType[] scalingTypes = new RendererCommon.ScalingType[4];

    public TextureViewRender(Context context) {
        super(context);
        // Only this listener feeds surface sizes to eglRenderer; without it the size stays 0x0.
        setSurfaceTextureListener(this);
    }

    public McsEglRenderer getEglRenderer() {
        return eglRenderer;
    }

    public void setFixRenderSize(boolean fixRenderSize) {
        this.fixRenderSize = fixRenderSize;
    }

    public View getView() {
        return this;
    }

    public IRenderTarget getRenderTarget() {
        return this;
    }

    public void init(EglBase.Context eglContext, RendererCommon.RendererEvents events) {
        this.events = events;
        // Events are stored first so no callback is lost. Before init, renderFrame returns false,
        // so frames report size changes but never count as drawn.
        eglRenderer.init(eglContext);
    }

    public void release() {
        eglRenderer.release();
        // Clearing frameWidth and frameHeight forces a resolution event for the next frame, even
        // when its size matches the old one.
        reset();
    }

    public void reset() {
        frameWidth = 0;
        frameHeight = 0;
        firstFrameRendered = false;
    }

    public void clearImage() {
        eglRenderer.clearImage();
    }

    public void setMirror(boolean mirror) {
        eglRenderer.mirrorRendering = mirror;
    }

    public void setScalingType(RendererCommon.ScalingType local, RendererCommon.ScalingType localFullScreen,
                               RendererCommon.ScalingType remote, RendererCommon.ScalingType remoteFullScreen) {
        scalingTypes[0] = local;
        scalingTypes[1] = localFullScreen;
        scalingTypes[2] = remote;
        scalingTypes[3] = remoteFullScreen;
    }

    /** A new frame size is told (onFrameResolutionChanged) before frameWidth/frameHeight take it. */
    @Override
    public void onFrame(VideoFrame frame) {
        int rotation = frame.getRotation();
        int width = frame.getBuffer().getWidth();
        int height = frame.getBuffer().getHeight();
        // Rotations of 90 or 270 swap the sides: a 1280x720 buffer at 270 is treated as 720 wide
        // and 1280 high.
        int rotatedWidth = rotation == 0 || rotation == 180 ? width : height;
        int rotatedHeight = rotation == 0 || rotation == 180 ? height : width;
        if (rotatedWidth != frameWidth || rotatedHeight != frameHeight) {
            // The listener receives the unrotated size plus the rotation, while the comparison
            // uses rotated sizes, so a rotated re-send of the same picture stays silent.
            onFrameResolutionChanged(width, height, rotation);
            frameWidth = rotatedWidth;
            frameHeight = rotatedHeight;
        }
        // A frame refused by the interceptor, or one that arrives with no EglBase, counts for
        // neither the first-frame event nor onRenderFrame.
        if (eglRenderer.renderFrame(frame)) {
            if (!firstFrameRendered) {
                firstFrameRendered = true;
                onFirstFrameRendered();
            }
            onRenderFrame(frame);
        }
    }

    /**
     * Empty hook for subclasses; it runs once per drawn frame.
     */
    public void onRenderFrame(VideoFrame frame) {
    }

    @Override
    public void onFirstFrameRendered() {
        if (events != null) {
            events.onFirstFrameRendered();
        }
    }

    @Override
    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
        if (events != null) {
            events.onFrameResolutionChanged(videoWidth, videoHeight, rotation);
        }
    }

    /**
     * Does nothing here; the method exists so callers can treat both views alike.
     */
    public void setZOrderMediaOverlay(boolean isOverlay) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        eglRenderer.setSurfaceSize(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // The new size is compared by the renderer at its next intercepted frame.
        eglRenderer.setSurfaceSize(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        eglRenderer.setSurfaceSize(0, 0);
        // Returning true lets TextureView release the SurfaceTexture itself; the size was already
        // set to 0x0.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
