/*
 * Declares the contract for a conference renderer view: a stream is attached with setStream
 * together with its RenderOptions, shown only between activate and inactivate, and exposed through
 * getView as a TextureView or SurfaceView according to the render policy. Scaling, mirroring,
 * z-order, load timing, image clearing and the render and stream-change listeners are all set on
 * the same object.
 */
package com.alibaba.android.mozisdk.mozi.client.render;

import android.view.View;

import com.alibaba.android.mozisdk.conf.IConfRender;
import com.alibaba.android.mozisdk.conf.RenderState;
import com.alibaba.android.mozisdk.mozi.client.RtcStream;
import com.alibaba.android.mozisdk.mozi.client.stream.StreamLoadStrategy;

import unnamed.RenderOptions;

/**
 * A view that shows one stream of the media client while it is activated.
 */
public interface RtcRender extends IConfRender {
    enum RenderPolicy {
        TextureView, SurfaceView
    }

    void setRenderPolicy(RenderPolicy renderPolicy);

    RtcStream getStream();

    View getView();

    void setScaleController(ScaleController scaleController);

    void setScaleType(ScaleType scaleType, ScaleType mismatchFullScreenType);

    void setMirror(boolean mirror);

    boolean isMirror();

    void setStream(RtcStream stream, RenderOptions streamLayout);

    void activate();

    void inactivate();

    RenderState getRenderState();

    boolean isSurfaceRender();

    void setZOrderMediaOverlay(boolean isOverlay);

    void setStreamLoadStrategy(StreamLoadStrategy loadStrategy);

    void clearImage();

    void setRenderListener(RenderListener renderListener);

    void setStreamChangeListener(StreamChangeListener streamChangeListener);
}
