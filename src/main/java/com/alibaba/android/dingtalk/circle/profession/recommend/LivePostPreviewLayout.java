/*
 * Preview page for a live video: it creates one PagerLiveVideoView that fills the frame and
 * handles touches with its own gesture detector. A long press opens the shared long-press menu
 * while drag is paused, a double tap goes to the outside listener, and a single tap the listener
 * does not consume closes the Activity. bindContent loads the stream from the content's video
 * column, or calls loadLive with null data when the column is absent. The other setters forward to
 * the video view; setUTPageName, setUtParams, setProgressListener, setMute, stopVideo,
 * destroyVideo and bindContent expect inflateLayout to have run.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleVideoView;
import com.alibaba.android.dingtalk.circle.profession.widget.VideoPostPreviewLayout;
import com.alibaba.android.dingtalk.circle.profession.widget.media.IVideoPlayerHolder;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

import java.util.Map;

import unnamed.DisplayUtils;
import unnamed.PageNameUtils;

/**
 * 直播视频的预览布局
 */
public class LivePostPreviewLayout extends BasePostPreviewLayout {

    /** 视频播放器核心控件 */
    public PagerLiveVideoView videoView;
    /** 是否占满父容器 */
    private boolean matchVideoToParent;
    /** 外部的手势监听回调 */
    private VideoPostPreviewLayout.IGestureListener gestureListener;
    /** 标记播放视频队列中唯一性的数据 */
    private int key;

    private ContentObject content;

    public LivePostPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 复写手势逻辑
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                // Claiming every down event lets the detector receive the rest of the gesture, so
                // it can report taps and long presses.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                // The outside listener may consume the long press before the menu logic runs.
                if (gestureListener != null && gestureListener.onLongPress(event)) {
                    return;
                }
                if (isLongPressDisabled()) {
                    // 长按菜单被禁用
                    return;
                }

                // The drag state is saved and drag is disabled while the menu is open; the dismiss
                // callback restores the saved value.
                boolean autoPlayBeforePop = isEnableDrag();
                setEnableDrag(false);
                Activity hostActivity = DisplayUtils.getActivity(LivePostPreviewLayout.this.getContext());
                // The menu is shown only when the host is a DingtalkBaseActivity.
                if (hostActivity instanceof DingtalkBaseActivity) {
                    PageNameUtils.showLongPressMenu((DingtalkBaseActivity) hostActivity, videoView.getVideoUrl(), content, true, dialog -> setEnableDrag(autoPlayBeforePop));
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                // Without an outside listener, the default handling applies, which does not
                // consume the double tap.
                if (gestureListener == null) {
                    return super.onDoubleTap(event);
                }
                return gestureListener.onDoubleTap(event);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // Unless the outside listener consumes it, a single tap backs out of a live
                // Activity. The tap is always reported as handled.
                if (gestureListener == null || !gestureListener.onSingleTapConfirmed(event)) {
                    Activity activity = DisplayUtils.getActivity(getContext());
                    if (DisplayUtils.isActivityAlive(activity)) {
                        activity.onBackPressed();
                    }
                }
                return true;
            }
        });
        // Touches go only to this detector, and its result decides whether the view keeps the
        // gesture.
        this.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    @Override
    public final View inflateLayout() {
        // The key and match-to-parent setting stored before inflation are replayed on the new
        // view.
        videoView = new PagerLiveVideoView(getContext(), null);
        videoView.setKey(key);
        videoView.controlsEnabled = false;
        videoView.setMatchVideoToParent(matchVideoToParent);

        addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The screen is kept on only while the video is playing.
        videoView.setKeepScreenOnWhilePlaying(true);

        return videoView;
    }

    /**
     * 是否将播放容器扩充到整个父界面
     * @param matchToParent 真代表需要，假代表直接使用播放资源的原尺寸
     */
    public void setMatchVideoToParent(boolean matchToParent) {
        // The value is stored so inflateLayout can apply it when the view is created later.
        matchVideoToParent = matchToParent;
        if (videoView != null) {
            videoView.setMatchVideoToParent(matchVideoToParent);
        }
    }

    /**
     * 设置视频播放埋点的页面名称
     * @param utPageName ut 埋点的页面名称
     */
    public void setUTPageName(String utPageName) {
        videoView.setUTPageName(utPageName);
    }

    /**
     * 设置视频播放埋点的参数
     * @param utParams 统计上报的参数
     */
    public void setUtParams(Map<String, String> utParams) {
        videoView.setUtParams(utParams);
    }

    public void setKey(int key) {
        // The key is stored so inflateLayout can apply it if the video view does not exist yet.
        this.key = key;
        if (videoView == null) {
            return;
        }
        videoView.setKey(this.key);
    }

    /**
     * 外部需要知道当前播放的数据，可以通过进度来判定
     */
    public void setProgressListener(ProfessionCircleVideoView.ProgressChangeListener listener) {
        videoView.setProgressChangeListener(listener);
    }

    /**
     * 重置播放器并关闭自动播放
     */
    public final void stopVideo() {
        // The player is reset first, then autoPlay is cleared.
        videoView.resetLivePlayer();
        videoView.autoPlay = false;
    }

    /**
     * 回收容器
     */
    @Override
    public final void destroyVideo() {
        // The player is released before the base class cleans up the container.
        videoView.releasePlayer();
        super.destroyVideo();
    }

    public void setGestureListener(VideoPostPreviewLayout.IGestureListener listener) {
        gestureListener = listener;
    }

    public final void bindContent(ContentObject content, int pos) {
        this.content = content;

        videoView.content = this.content;

        // Each new bind hides the live widgets and the statistics button and resets the retry
        // count.
        videoView.liveWidgetsContainer.setVisibility(GONE);
        videoView.statisticsButton.setVisibility(GONE);
        videoView.errorRetries = 0;
        // Without a video column, the live id and the detail are cleared and loadLive is called
        // with null data.
        if (content == null || content.contentDetail == null || content.contentDetail.videoColumnContent == null) {
            videoView.liveId = null;
            videoView.liveDetail = null;
            videoView.loadLive(null, null, 101, 0, 0);
        } else {
            // The position, live detail, live id and media key are set before playUrl is called.
            videoView.position = pos;
            videoView.liveDetail = content.contentDetail.videoColumnContent;
            videoView.liveId = videoView.liveDetail.itemId;
            videoView.contentKey = videoView.liveDetail.picMediaId;
            videoView.playUrl(null);
        }
    }

    // 设置静音
    public void setMute(boolean mute) {
        videoView.setMute(mute);
    }

    public void setVideoPlayerHolder(IVideoPlayerHolder playerHolder) {
        // A null holder is ignored rather than clearing the current one.
        if (videoView == null || playerHolder == null) {
            return;
        }
        videoView.setPlayerHolder(playerHolder);
    }

    public void setClearScreen(boolean clearScreen) {
        if (videoView == null) {
            return;
        }
        videoView.setClearScreen(clearScreen);
    }

    public void setLiveEventListener(PagerLiveVideoView.ILiveEventListener listener) {
        if (videoView == null) {
            return;
        }
        videoView.setLiveEventListener(listener);
    }
}
