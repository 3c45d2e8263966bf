/*
 * Adds live behaviour to the pager video view: it fetches the live detail of the bound post, shows
 * two centre labels from that detail, and plays either a live URL or a playback URL once its
 * checks pass. Callers set content, contentKey and autoPlay. fetchLiveInfo then requests the post
 * by postId. If the answer is for the post that is still bound, it stores liveDetail and liveId,
 * refreshes the widgets and, when autoPlay is set, calls startLivePlay. pendingPostId stops a
 * second request for the same post while one is outstanding, play errors trigger a bounded number
 * of refetches, and an ended live is reported through the ILiveEventListener.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.circle.profession.idl.model.CCGetContentRequest;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentButtonObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentCustomLabelObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.VideoColumnContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.widget.ContentCustomButton;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.concurrent.atomic.AtomicLong;

import unnamed.AppContextHolder;
import unnamed.CircleLogger;
import unnamed.R;
import unnamed.ContentRequestManager;
import unnamed.DisplayUtils;
import unnamed.FeatureConfig;
import unnamed.PageTrackerConfig;

public class PagerLiveVideoView extends PagerVideoView {

    /**
     * Converted from 60 dp once, when the class loads, using the application context held by
     * AppContextHolder.
     */
    private static final int BOTTOM_PADDING_DP = DisplayUtils.dp2px(AppContextHolder.context, 60f);
    /**
     * Holds the post id of the request in flight, or -1 when there is none; it is atomic because
     * the request callbacks clear it with compareAndSet.
     */
    private final AtomicLong pendingPostId = new AtomicLong(-1);
    ContentObject content;
    public VideoColumnContentDetailObject liveDetail;
    ViewGroup liveWidgetsContainer;
    public boolean autoPlay;
    int position;
    String contentKey;
    String liveId;

    ContentCustomButton statisticsButton;

    private ILiveEventListener liveListener;

    private boolean clearScreen;

    private ContentCustomButton tipsButton;

    /**
     * Counts the refetches started by onVideoPlayError; this class only ever increments it.
     */
    int errorRetries = 0;

    public PagerLiveVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        setLoop(false);

        inflate(context, R.layout.item_pager_live_bottom_center_widgets, this);
        liveWidgetsContainer = (ViewGroup) findViewById(R.id.ll_live_widgets_container);
        tipsButton = (ContentCustomButton) findViewById(R.id.ccb_live_tips);
        statisticsButton = (ContentCustomButton) findViewById(R.id.ccb_live_statistics);
    }

    @Override
    public final void layoutToParent() {
        super.layoutToParent();

        ViewParent parent = getParent();
        if (!(parent instanceof View)) {
            return;
        }

        View parentView = (View) parent;
        int parentWidth = parentView.getWidth();
        int parentHeight = parentView.getHeight();
        if (parentHeight > 0 && parentWidth > 0) {
            // The widgets sit just below a 16:9 area as wide as the parent: a parent 1080 px wide
            // and 1920 px tall gives videoHeight 607.5 and playerY 656.25, so topMargin is 607
            // from a centred position.
            float videoHeight = 9f / 16f * parentWidth;
            float playerY = (parentHeight - videoHeight) / 2;

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            lp.topMargin = (int) videoHeight;
            liveWidgetsContainer.setLayoutParams(lp);

            boolean landscape;
            // Once both values are positive, the video counts as landscape when started is greater
            // than backgroundPlayAllowed; before that, the fetched liveDetail.landScape flag
            // decides.
            if (started > 0 && backgroundPlayAllowed > 0) {
                landscape = started > backgroundPlayAllowed;
            } else {
                landscape = liveDetail != null && liveDetail.landScape;
            }
            // Landscape video gets bottom padding of playerY minus BOTTOM_PADDING_DP, clamped at
            // 0; in the example above with BOTTOM_PADDING_DP at 180 px this is 476, while portrait
            // video gets no padding.
            setPadding(0, 0, 0, !landscape ? 0 : Math.max(0, (int) (playerY - BOTTOM_PADDING_DP)));
        }
    }

    @Override
    public final void resetLivePlayer() {
        super.resetLivePlayer();

        // The player is reset only for status 1 or 3, the two statuses that getLiveUrl turns into
        // a URL.
        if (isLiving()) {
            PageTrackerConfig player = getVideoPlayer();
            if (player != null) {
                player.resetPlayer();
            }

            CircleLogger.log("PLVV, ", "reset live player, url: " + getLiveUrl());
        }
    }

    final void playUrl(String url) {
        if (content == null) {
            return;
        }

        // playVideo receives the stored contentKey and the post id, with both trailing arguments
        // set to 0; with no bound content nothing plays.
        playVideo(contentKey, url, content.postId, 0, 0);
    }

    public final void fetchLiveInfo() {
        // A request is sent only for a video-column post with a positive id that is not already in
        // flight, so repeated calls during one wait send a single request.
        if (content != null && content.contentDetail != null
            && content.contentDetail.videoColumnContent != null && content.postId > 0
            && pendingPostId.get() != content.postId) {

            CCGetContentRequest request = new CCGetContentRequest();
            request.postId = content.postId;
            request.scene = "VIDEO_PREVIEW";
            request.token = content.token;
            // The id is marked before sending, so any call made before the answer arrives is
            // stopped by the check above.
            pendingPostId.set(content.postId);

            ContentRequestManager.getInstance().requestPostByScene(request, new ApiEventListener() {
                @Override
                public final void onDataReceived(Object data) {
                    ContentObject result = (ContentObject) data;
                    // Cleared first, as on an error, so that a dropped or invalid answer doesn't
                    // block a later fetch of this post; a fetch sent since for another post stays.
                    pendingPostId.compareAndSet(request.postId, -1);

                    ContentObject content = PagerLiveVideoView.this.content;
                    // A response for a post that is no longer bound is dropped.
                    if (content == null || content.postId != request.postId) {
                        return;
                    }

                    if (result == null || result.contentDetail == null
                        || result.contentDetail.videoColumnContent == null) {
                        return;
                    }

                    // liveId comes from the fetched itemId; canPlayLive refuses while liveId is
                    // empty, so playback can start only after a successful fetch.
                    liveDetail = result.contentDetail.videoColumnContent;
                    liveId = result.contentDetail.videoColumnContent.itemId;
                    // The fresh detail is written back into the bound content, so later readers of
                    // that object see it too.
                    PagerLiveVideoView.this.content.contentDetail.videoColumnContent = liveDetail;

                    refreshWidgets();

                    if (autoPlay) {
                        startLivePlay();
                    }
                }

                @Override
                public final void onException(String errorCode, String reason) {
                    CircleLogger.log("PLVV, ", "fetch live info error: ", errorCode, reason);

                    // The marker is cleared only if it still holds this request's id.
                    pendingPostId.compareAndSet(request.postId, -1);

                    // Here content is the view's field, so errors for a post that is no longer
                    // bound are dropped.
                    if (content == null || request.postId != content.postId) {
                        return;
                    }

                    // The live-ended code shows a fixed message and notifies the listener; any
                    // other error shows the reason text sent by the server.
                    if (LiveError.LIVE_ALREADY_ENDED.equals(errorCode)) {
                        DisplayUtils.showToast(R.string.dt_circle_live_ended);
                        ILiveEventListener liveEventListener = liveListener;
                        if (liveEventListener != null) {
                            liveEventListener.onLiveEnd();
                        }
                    } else {
                        DisplayUtils.showToast(reason);
                    }
                }

                @Override
                public final void onProgress(Object obj, int pIndex) {
                }
            });
        }
    }

    public void setLiveEventListener(ILiveEventListener liveEventListener) {
        liveListener = liveEventListener;
    }

    @Override
    public void onVideoPlayError(int errorType, int errorCode) {
        super.onVideoPlayError(errorType, errorCode);
        // Only auto-played views retry. With errorRetries starting at 0, the first two errors each
        // call fetchLiveInfo and a third does not; a retry is still counted when fetchLiveInfo
        // skips because that post is already in flight.
        if (autoPlay) {
            if (errorRetries < 2) {
                errorRetries++;
                fetchLiveInfo();
            }
        }
    }

    public final void startLivePlay() {
        String url = getLiveUrl();
        // Playback needs both a URL for the current status and every check in canPlayLive to pass;
        // otherwise nothing is played or logged.
        if (!TextUtils.isEmpty(url) && canPlayLive()) {
            playUrl(url);
            resetBackground(false, autoStartPlay);

            CircleLogger.log("PLVV, ", "start live play, url: " + url);
        }
    }

    public void setClearScreen(boolean filter) {
        // An unchanged value returns early, so the widgets are not bound again.
        if (clearScreen == filter) {
            return;
        }

        clearScreen = filter;

        refreshWidgets();
    }

    public final void refreshWidgets() {
        // The widgets stay hidden until a detail has been fetched, and while clear-screen mode is
        // on.
        if (liveDetail == null || clearScreen) {
            liveWidgetsContainer.setVisibility(GONE);
            return;
        }

        liveWidgetsContainer.setVisibility(VISIBLE);
        // A missing label becomes a null button object, which is passed to bind as it is.
        tipsButton.bind(toButtonObject(liveDetail.centerLabel));
        statisticsButton.bind(toButtonObject(liveDetail.centerBottomLabel));
    }

    private static ContentButtonObject toButtonObject(ContentCustomLabelObject label) {
        if (label == null) {
            return null;
        }
        ContentButtonObject object = new ContentButtonObject();
        object.label = label;
        return object;
    }

    /**
     * The checks run in a fixed order and only the first one that fails is logged; a null player
     * is treated the same as the app being in the background.
     */
    public final boolean canPlayLive() {
        if (TextUtils.isEmpty(liveId)) {
            CircleLogger.log("PLVV, ", "disable live play due to no live id");
            return false;
        }
        if (FeatureConfig.isLivePlayDisabled()) {
            CircleLogger.log("PLVV, ", "disable live play due to gray config");
            return false;
        }

        PageTrackerConfig player = getVideoPlayer();
        if (player == null || player.inBackground) {
            CircleLogger.log("PLVV, ", "disable live play due to app background");
            return false;
        }

        if (player.pageHidden) {
            CircleLogger.log("PLVV, ", "disable live play due to page hid");
            return false;
        }
        if (player.pagePaused) {
            CircleLogger.log("PLVV, ", "disable live play due to page paused");
            return false;
        }

        return true;
    }

    @Override
    public void onNetworkChanged(boolean connected, boolean wifiConnected) {
        // On losing any connection or losing Wi-Fi this only shows a toast and logs; playback
        // itself is not changed here.
        if (!connected || !wifiConnected) {
            DisplayUtils.showToast(R.string.dt_profession_circle_video_play_wifi_tips);

            CircleLogger.log("PLVV, ", "network changed live play, network changed, url: " + getLiveUrl());
        }
    }

    @Override
    public boolean isLiving() {
        if (liveDetail == null) {
            return false;
        }
        return liveDetail.status == 1 || liveDetail.status == 3;
    }

    @Override
    public final void logPlayError(int type, int code) {
        CircleLogger.log("PLVV, ", "pager live play error, ", type + ",", String.valueOf(code));
    }

    private String getLiveUrl() {
        if (liveDetail == null) {
            return null;
        }
        // Status 3 maps to playbackUrl and status 1 to liveUrl; any other status, or no detail at
        // all, gives null, which startLivePlay treats as nothing to play.
        if (liveDetail.status == 3) {
            return liveDetail.playbackUrl;
        } else if (liveDetail.status == 1) {
            return liveDetail.liveUrl;
        }
        return null;
    }

    @Override
    public boolean isLivePlayer() {
        return true;
    }

    @Override
    public boolean needCache() {
        return false;
    }

    /**
     * Called when fetchLiveInfo receives the live-ended error code for the post that is still
     * bound.
     */
    public interface ILiveEventListener {

        void onLiveEnd();
    }

    /**
     * This annotation type only holds the error-code constant that onException compares against.
     */
    @interface LiveError {

        String LIVE_ALREADY_ENDED = "300000005";
    }
}
