package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.BaseCircleActivity;
import com.alibaba.android.dingtalk.circle.profession.widget.media.IVideoPlayerHolder;

import java.util.Map;

import unnamed.CircleLogger;
import unnamed.PageTrackerConfig;

/**
 * A circle video over the feed video player: the cover until it plays, the player's surface, and a
 * play icon. It plays the url it is given through the player of its holder (else of its screen),
 * muted or not, and reports the video's size to its subclasses for layout.
 */
public class ProfessionCircleVideoView extends FrameLayout {

    public interface ProgressChangeListener {
        void onProgress(int progress, int cachingPosition, int duration);

        void onComplete();

        void onLoopComplete();
    }

    public final ProfessionCircleImageView coverView;
    /** The player's surface. */
    public final View frameRate;
    private final TextView playIconView;
    /** The video's width and height once known, else 0. */
    public int started;
    public int backgroundPlayAllowed;
    /** The video's length once the player knows it, else 0. */
    public int durationSeconds;
    /** Whether the surface is laid out by the video's own size. */
    public boolean waterMaskEnabled = true;
    public boolean autoStartPlay;
    public boolean controlsEnabled = true;

    private boolean loop = true;
    private boolean muted;
    private boolean keepScreenOnWhilePlaying;
    private boolean playing;
    private int key;
    private String utPageName;
    private Map<String, String> utParams;
    private IVideoPlayerHolder playerHolder;
    private PageTrackerConfig ownPlayer;
    private ProgressChangeListener progressListener;
    private String videoKey;
    private String videoUrl;
    private long postId;
    private int positionSeconds;

    public ProfessionCircleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameRate = new View(context);
        addView(frameRate, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverView = new ProfessionCircleImageView(context, null);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playIconView = new TextView(context);
        playIconView.setVisibility(GONE);
        addView(playIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setMute(boolean mute) {
        muted = mute;
        PageTrackerConfig player = getVideoPlayer();
        if (player != null && playing) {
            player.setAudioEnabled(!mute);
        }
    }

    public void setPlayerHolder(IVideoPlayerHolder holder) {
        playerHolder = holder;
    }

    public void setUTPageName(String pageName) {
        utPageName = pageName;
    }

    public void setUtParams(Map<String, String> params) {
        utParams = params;
    }

    public void setKeepScreenOnWhilePlaying(boolean keepOn) {
        keepScreenOnWhilePlaying = keepOn;
    }

    public void setProgressChangeListener(ProgressChangeListener listener) {
        progressListener = listener;
    }

    /** The icon shown while the video is paused: an icon-font glyph at a size and colour. */
    public void setPlayIcon(int glyphRes, int size, int color) {
        playIconView.setText(glyphRes);
        playIconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        playIconView.setTextColor(color);
    }

    /** The player: its holder's, else its screen's. */
    public PageTrackerConfig getVideoPlayer() {
        if (playerHolder != null && playerHolder.getVideoPlayer() != null) {
            return playerHolder.getVideoPlayer();
        }
        if (ownPlayer == null) {
            ownPlayer = BaseCircleActivity.getPageTrackerConfig(getContext());
        }
        return ownPlayer;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /** Shows a video by its key (cover) and url, with its size when known, and plays it. */
    public void playVideo(String key, String url, long postId, int width, int height) {
        setSource(key, url, postId, width, height);
        start();
    }

    /** Sets a video without playing it; a null url (type 101) clears the view. */
    public void loadLive(String key, String url, int type, int width, int height) {
        setSource(key, url, 0, width, height);
        playing = false;
        resetBackground(true, false);
    }

    public void setSource(String key, String url, long postId, int width, int height) {
        videoKey = key;
        videoUrl = url;
        this.postId = postId;
        started = width;
        backgroundPlayAllowed = height;
        positionSeconds = 0;
        if (key != null) {
            coverView.loadImage(key);
        }
        layoutToParent();
    }

    /** Makes the player ready for the current url. */
    public void preparePlayer() {
        PageTrackerConfig player = getVideoPlayer();
        if (player != null) {
            player.setSource(videoUrl);
        }
    }

    /** Plays the current url; nothing without one. */
    public void start() {
        PageTrackerConfig player = getVideoPlayer();
        if (videoUrl == null || player == null) {
            if (videoUrl != null) {
                onVideoPlayError(1, -1);
            }
            return;
        }
        player.setSource(videoUrl);
        player.setAudioEnabled(!muted);
        player.play();
        playing = true;
        playIconView.setVisibility(GONE);
        resetBackground(false, true);
        setKeepScreenOn(keepScreenOnWhilePlaying);
        if (progressListener != null) {
            progressListener.onProgress(positionSeconds, 0, 0);
        }
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        PageTrackerConfig player = getVideoPlayer();
        if (player != null) {
            player.playEnabled = false;
        }
        playIconView.setVisibility(controlsEnabled ? VISIBLE : GONE);
        setKeepScreenOn(false);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(int seconds) {
        positionSeconds = Math.max(seconds, 0);
    }

    public int getPositionSeconds() {
        return positionSeconds;
    }

    /** Stops a live and lets the player go for another. */
    public void resetLivePlayer() {
        pause();
    }

    public void releasePlayer() {
        pause();
        PageTrackerConfig player = getVideoPlayer();
        if (player != null && player == ownPlayer) {
            player.release();
        }
        videoUrl = null;
    }

    public void onVideoPlayError(int errorType, int errorCode) {
        playing = false;
        logPlayError(errorType, errorCode);
    }

    public void logPlayError(int type, int code) {
        CircleLogger.log("PCVV, ", "play error, ", type + ",", String.valueOf(code));
    }

    public void onNetworkChanged(boolean connected, boolean wifiConnected) {
    }

    public boolean isLiving() {
        return false;
    }

    public boolean isLivePlayer() {
        return false;
    }

    public boolean needCache() {
        return true;
    }

    /** Shows or hides the cover; want tells that the video is about to show. */
    public void resetBackground(boolean visible, boolean want) {
        coverView.setVisibility(visible || !want ? VISIBLE : GONE);
    }

    /** Lays the surface out in the view; subclasses fit it to the video's size. */
    public void layoutToParent() {
    }
}
