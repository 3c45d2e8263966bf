// Stand-in for the video kit's player contract (the player engine is not here; MediaPlayCenter stands in for it).
package com.alibaba.android.dingtalk.videokit.base;

import android.view.ViewGroup;

import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayLifecycleListener;

import unnamed.VideoKitConfig;

public interface IVideoKit {
    void initConfig(VideoKitConfig config);

    void setVideoPath(String path);

    void setCdnIP(String ip);

    void setup();

    void prepareAsync();

    void start();

    void pause();

    /** Stops the play; it needs setup() again. */
    void stop();

    void seekTo(int positionMs);

    void release();

    void destroy();

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    int getCurrentState();

    void setPropertyLong(int key, long value);

    void setPropertyFloat(int key, float value);

    void enableWaterMask(boolean enable);

    ViewGroup getView();

    void addVideoStatusListener(IVideoStatusListener listener);

    void removeVideoStatusListener(IVideoStatusListener listener);

    void setMediaPlayLifecycleListener(IMediaPlayLifecycleListener listener);

    void setKeepScreenOn(boolean keepScreenOn);

    boolean isLoop();

    void setPlayRate(float rate);

    /** Ends the play as if the media had run out. */
    void onCompletion();
}
