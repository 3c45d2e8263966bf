// Plain stand-in for the media engine's stream loader (no media server on the host): a bind always succeeds and
// keeps the renderer for its stream; frames that the caller delivers for a stream go to its bound renderers.
package com.alibaba.android.mozisdk.mozi.client.stream;

import com.alibaba.android.mozisdk.mozi.client.McsStream;
import com.alibaba.android.mozisdk.utils.DDCallback;

import org.webrtc.mozi.VideoFrame;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import owt.conference.api.IRenderTarget;
import owt.conference.api.IVideoRender;
import unnamed.RenderOptions;

public class DefaultStreamLoader implements StreamLoader {
    private final Map<IVideoRender, McsStream> bound = new ConcurrentHashMap<>();

    @Override
    public void start(McsStream stream, RenderOptions renderOptions, boolean reuseHardcodeDecoder) {
    }

    @Override
    public void stop(McsStream stream, boolean fullScreen) {
    }

    @Override
    public void bind(McsStream stream, IVideoRender render, StreamBindOptions options, boolean fullScreen,
                     DDCallback<Boolean> setRenderCallback) {
        bound.put(render, stream);
        setRenderCallback.onSuccess(true);
    }

    @Override
    public void unbind(IVideoRender videoRender, boolean fullScreen) {
        bound.remove(videoRender);
    }

    public boolean isBound(IVideoRender render) {
        return bound.containsKey(render);
    }

    public void deliverFrame(McsStream stream, VideoFrame frame) {
        for (Map.Entry<IVideoRender, McsStream> entry : bound.entrySet()) {
            IRenderTarget target = entry.getKey().getRenderTarget();
            if (entry.getValue() == stream && target != null) {
                target.onFrame(frame);
            }
        }
    }
}
