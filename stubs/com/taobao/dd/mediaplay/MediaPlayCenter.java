// Plain stand-in for the media player (no decoder or renderer here): keeps the path, properties, position and
// state the caller sets, plays nothing, and tells its status and lifecycle listeners of prepare, start, pause and end.
package com.taobao.dd.mediaplay;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayLifecycleListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.VideoKitConfig;

public class MediaPlayCenter implements IVideoKit, IMediaPlayer {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_RELEASED = 6;

    public final Map<Integer, Number> properties = new HashMap<>();
    private final List<IVideoStatusListener> listeners = new CopyOnWriteArrayList<>();
    private final FrameLayout view;
    public VideoKitConfig config;
    public String videoPath;
    public String cdnIp;
    public boolean hardwareAvc;
    public boolean waterMask;
    private int state = STATE_IDLE;
    private int position;
    private boolean destroyed;
    /** The media's length in ms: none is read here, so it stays 0 unless set. */
    public int duration;
    public boolean keepScreenOn;
    public boolean loop;
    public float playRate = 1F;
    public IMediaPlayLifecycleListener lifecycleListener;

    public MediaPlayCenter(Context context) {
        view = new FrameLayout(context);
    }

    public void setHardwareAvc(boolean hardwareAvc) {
        this.hardwareAvc = hardwareAvc;
    }

    @Override
    public void initConfig(VideoKitConfig config) {
        this.config = config;
    }

    @Override
    public void setVideoPath(String path) {
        this.videoPath = path;
    }

    @Override
    public void setCdnIP(String ip) {
        this.cdnIp = ip;
    }

    @Override
    public void setup() {
        if (state == STATE_IDLE) {
            state = STATE_PREPARED;
            if (lifecycleListener != null) {
                lifecycleListener.onMediaPrepared(this);
            }
        }
    }

    @Override
    public void prepareAsync() {
        setup();
    }

    @Override
    public void start() {
        state = STATE_PLAYING;
        for (IVideoStatusListener listener : listeners) {
            listener.onStart(this);
        }
        if (lifecycleListener != null) {
            lifecycleListener.onMediaStart(this);
        }
    }

    @Override
    public void pause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSED;
            for (IVideoStatusListener listener : listeners) {
                listener.onPause(this);
            }
            if (lifecycleListener != null) {
                lifecycleListener.onMediaPause(this, true);
            }
        }
    }

    @Override
    public void stop() {
        pause();
        state = STATE_IDLE;
    }

    @Override
    public void seekTo(int positionMs) {
        this.position = positionMs;
    }

    @Override
    public void release() {
        if (state != STATE_RELEASED) {
            state = STATE_RELEASED;
            for (IVideoStatusListener listener : listeners) {
                listener.onEnd();
            }
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        listeners.clear();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public int getCurrentState() {
        return state;
    }

    @Override
    public void setPropertyLong(int key, long value) {
        properties.put(key, value);
    }

    @Override
    public void setPropertyFloat(int key, float value) {
        properties.put(key, value);
    }

    @Override
    public void enableWaterMask(boolean enable) {
        this.waterMask = enable;
    }

    @Override
    public ViewGroup getView() {
        return view;
    }

    @Override
    public void addVideoStatusListener(IVideoStatusListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeVideoStatusListener(IVideoStatusListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaPlayLifecycleListener(IMediaPlayLifecycleListener listener) {
        this.lifecycleListener = listener;
    }

    @Override
    public void setKeepScreenOn(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public boolean isLoop() {
        return loop;
    }

    @Override
    public void setPlayRate(float rate) {
        this.playRate = rate;
    }

    @Override
    public void onCompletion() {
        state = STATE_PAUSED;
        for (IVideoStatusListener listener : listeners) {
            listener.onCompletion(this);
        }
        if (lifecycleListener != null) {
            lifecycleListener.onMediaComplete(this);
        }
    }
}
