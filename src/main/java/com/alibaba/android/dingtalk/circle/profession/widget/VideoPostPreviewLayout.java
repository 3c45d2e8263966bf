package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.recommend.PagerVideoView;
import com.alibaba.android.dingtalk.circle.profession.widget.media.IVideoPlayerHolder;
import com.selrovel.protocol.media.MediaIdManager;

import java.util.Map;

import unnamed.VideoFloatWindowManager;

/**
 * The video page of a post in the pager: the post's video (by its media id, or fetched through the
 * post), played when the page is selected; taps, double taps and long presses go to the page.
 */
public class VideoPostPreviewLayout extends BasePostPreviewLayout {

    public interface IGestureListener {
        boolean onSingleTapConfirmed(MotionEvent event);

        boolean onLongPress(MotionEvent event);

        boolean onDoubleTap(MotionEvent event);
    }

    public PagerVideoView videoView;
    private IGestureListener gestureListener;
    private ContentObject content;
    private String coverMediaId;
    private String videoUrl;
    private long postId;
    private int videoWidth;
    private int videoHeight;

    public VideoPostPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                return gestureListener != null && gestureListener.onSingleTapConfirmed(event);
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                return gestureListener != null && gestureListener.onDoubleTap(event);
            }

            @Override
            public void onLongPress(MotionEvent event) {
                if (gestureListener != null) {
                    gestureListener.onLongPress(event);
                }
            }
        });
        setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    @Override
    public View inflateLayout() {
        videoView = new PagerVideoView(getContext(), null);
        addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return videoView;
    }

    public void setKey(int key) {
        videoView.setKey(key);
    }

    public void setMatchVideoToParent(boolean match) {
        videoView.setMatchVideoToParent(match);
    }

    public void setHidePlayIconBeforePlay(boolean hide) {
        videoView.controlsEnabled = !hide;
    }

    public void setVideoPlayerHolder(IVideoPlayerHolder holder) {
        if (holder != null) {
            videoView.setPlayerHolder(holder);
        }
    }

    public void setUTPageName(String pageName) {
        videoView.setUTPageName(pageName);
    }

    public void setUtParams(Map<String, String> params) {
        videoView.setUtParams(params);
    }

    public void setPlayIcon(int glyphRes, int size, int color) {
        videoView.setPlayIcon(glyphRes, size, color);
    }

    public void setProgressListener(ProfessionCircleVideoView.ProgressChangeListener listener) {
        videoView.setProgressChangeListener(listener);
    }

    public void setGestureListener(IGestureListener listener) {
        gestureListener = listener;
    }

    public void setContentObject(ContentObject content) {
        this.content = content;
    }

    /** A post's video by its media id. */
    public void bindVideo(String picMediaId, String videoMediaId, long postId, int width, int height) {
        coverMediaId = picMediaId;
        videoUrl = toUrl(videoMediaId);
        this.postId = postId;
        videoWidth = width;
        videoHeight = height;
        videoView.loadLive(picMediaId, videoUrl, 0, width, height);
    }

    /** A post's video fetched through the post (its token and scene); the media id when it has one. */
    public void bindRecommendVideo(String picMediaId, String videoMediaId, long postId, String token, String scene,
                                   long sourcePostId, int width, int height) {
        bindVideo(picMediaId, videoMediaId, postId, width, height);
    }

    /** Whether the video's size is unknown, so it cannot be shown in a float window. */
    public boolean isVideoSizeInvalid() {
        return videoWidth <= 0 || videoHeight <= 0;
    }

    public void startPlay(boolean fromUser, boolean muted) {
        videoView.setMute(muted);
        if (videoUrl != null) {
            videoView.playVideo(coverMediaId, videoUrl, postId, videoWidth, videoHeight);
        }
    }

    public void setMute(boolean muted) {
        videoView.setMute(muted);
    }

    public void seekToPosition(int seconds) {
        videoView.seekTo(seconds);
    }

    /** Seeks to the seek bar's progress, the percent of the video played. */
    public void seekToProgress(int percent) {
        videoView.seekTo(videoView.durationSeconds * percent / 100);
    }

    /** Hands the video to the float window, which reopens the post by its link. */
    public void startFloatPlay(String link, boolean autoPlay, Map<String, String> trackParams) {
        videoView.pause();
        VideoFloatWindowManager.show(link);
    }

    private static String toUrl(String mediaId) {
        if (mediaId != null && MediaIdManager.isMediaIdUri(mediaId)) {
            try {
                return MediaIdManager.transferToHttpUrl(mediaId);
            } catch (Exception e) {
                return null;
            }
        }
        return mediaId;
    }

    /** Lets the video go when the page is recycled. */
    public void recycle() {
        videoView.pause();
    }

    public void release() {
        videoView.releasePlayer();
    }
}
