// Plain stand-in for the media player (no decoder or renderer here): keeps the path, properties, position and
// state the caller sets, plays nothing, and tells its status listeners of start, pause and end.
package com.taobao.dd.mediaplay;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;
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
    }

    @Override
    public void pause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSED;
            for (IVideoStatusListener listener : listeners) {
                listener.onPause(this);
            }
        }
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
        return 0;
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
}
