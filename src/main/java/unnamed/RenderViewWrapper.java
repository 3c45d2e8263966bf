/*
 * Creates the real renderer only on the first init. Until then getView already hands out the
 * FrameLayout, and setMirror and setScalingType are stored. At the first init the renderer is
 * taken from the provider, gets the stored settings and fills the container with its view.
 * clearImage, release and setZOrderMediaOverlay do nothing before that, and getRenderTarget gives
 * null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.mozisdk.mozi.client.Provider;

import org.webrtc.mozi.EglBase;
import org.webrtc.mozi.RendererCommon;

import owt.conference.api.IRenderTarget;
import owt.conference.api.IVideoRender;

/**
 * A renderer whose view is made only when it is first initialised: until then a container stands in its place and
 * keeps the mirror and scaling settings for it.
 */
public class RenderViewWrapper implements IVideoRender {
    private final Provider provider;
    private final FrameLayout container;
    private IVideoRender renderer;
    private boolean mirror;
    private RendererCommon.ScalingType[] scalingTypes;

    public RenderViewWrapper(Provider provider, Context context) {
        this.provider = provider;
        this.container = new FrameLayout(context);
    }

    /** The renderer the provider made, or null before the first init. */
    public IVideoRender getRenderer() {
        return renderer;
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void init(EglBase.Context eglContext, RendererCommon.RendererEvents events) {
        if (renderer == null) {
            // The provider's result is cast unchecked, so it must be an IVideoRender.
            renderer = (IVideoRender) provider.provide();
            renderer.setMirror(mirror);
            // Scaling is passed on only if it was ever set, so the renderer otherwise keeps its
            // own default.
            if (scalingTypes != null) {
                renderer.setScalingType(scalingTypes[0], scalingTypes[1], scalingTypes[2], scalingTypes[3]);
            }
            container.addView(renderer.getView(), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // Every init, the first or a later one, goes to the same renderer. release does not clear
        // the field, so an init after release reuses that renderer.
        renderer.init(eglContext, events);
    }

    @Override
    public void release() {
        if (renderer != null) {
            renderer.release();
        }
    }

    @Override
    public void clearImage() {
        if (renderer != null) {
            renderer.clearImage();
        }
    }

    @Override
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        if (renderer != null) {
            renderer.setMirror(mirror);
        }
    }

    @Override
    public void setScalingType(RendererCommon.ScalingType local, RendererCommon.ScalingType localFullScreen,
                               RendererCommon.ScalingType remote, RendererCommon.ScalingType remoteFullScreen) {
        // Kept in the order local, local full-screen, remote, remote full-screen, which init reads
        // back by index.
        scalingTypes = new RendererCommon.ScalingType[]{local, localFullScreen, remote, remoteFullScreen};
        if (renderer != null) {
            renderer.setScalingType(local, localFullScreen, remote, remoteFullScreen);
        }
    }

    @Override
    public void setZOrderMediaOverlay(boolean isOverlay) {
        if (renderer != null) {
            renderer.setZOrderMediaOverlay(isOverlay);
        }
    }

    @Override
    public IRenderTarget getRenderTarget() {
        return renderer == null ? null : renderer.getRenderTarget();
    }
}
