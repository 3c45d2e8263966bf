// Stand-in for the media SDK's video renderer contract.
package owt.conference.api;

import android.view.View;

import org.webrtc.mozi.EglBase;
import org.webrtc.mozi.RendererCommon;

public interface IVideoRender {
    View getView();

    void init(EglBase.Context eglContext, RendererCommon.RendererEvents events);

    void release();

    void clearImage();

    void setMirror(boolean mirror);

    void setScalingType(RendererCommon.ScalingType local, RendererCommon.ScalingType localFullScreen,
                        RendererCommon.ScalingType remote, RendererCommon.ScalingType remoteFullScreen);

    void setZOrderMediaOverlay(boolean isOverlay);

    IRenderTarget getRenderTarget();

    interface RendererEvents {
        void onInit();

        void onRelease();

        void onReceiveFrame(VideoFrameType frameType);

        void onRenderFrame(VideoFrameType frameType);
    }
}
