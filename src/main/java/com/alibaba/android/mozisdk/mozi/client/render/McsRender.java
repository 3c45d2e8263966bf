package com.alibaba.android.mozisdk.mozi.client.render;

import com.alibaba.android.mozisdk.mozi.client.McsStream;

import owt.conference.api.VideoFrameType;

/**
 * A stream renderer of the media client: its kinds, and the listener that watches its frames.
 */
public interface McsRender {
    enum RenderType {
        MCS_RENDER
    }

    interface VideoMonitorListener {
        void startMonitoring(McsStream stream, RenderType renderType);

        void stopMonitoring(McsStream stream, RenderType renderType);

        void onNewFrame(McsStream stream, RenderType renderType, VideoFrameType frameType);

        void onNewFrameRendered(McsStream stream, RenderType renderType, VideoFrameType frameType);

        void onFrameSizeChange(McsStream stream, RenderType renderType, int width, int height);
    }
}
