// Stand-in for the meeting SDK's conference renderer contract: how a stream is scaled, and who hears of its state.
package com.alibaba.android.mozisdk.conf;

public interface IConfRender {
    enum ScaleType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED
    }

    interface ScaleController {
        ScaleType getMatchScaleType(ConfStream stream, boolean initial);

        ScaleType getMisMatchScaleType(ConfStream stream, boolean initial);
    }

    interface RenderListener {
        void onRenderStateChange(RenderState state);
    }

    interface StreamChangeListener {
        void onStreamChange(ConfStream pre, ConfStream now);
    }
}
