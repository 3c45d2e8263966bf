/*
 * Plays one video post inside a VideoPostPreviewLayout and wires its gestures, seek bar, share
 * items and floating-window playback. createContentView builds the layout, bindContentAt points it
 * at a post, and play, pause, seekTo and setMute drive it, while callbacks share the base holder's
 * seekBarContainer, previewAnimator and postActionView. Progress callbacks set durationSeconds,
 * which gates when the seek bar may appear, and scrolledAway, set during swipes, holds it hidden.
 * A drag on the seek bar records a pending position applied only on release, and a delayed task
 * deactivates the seek bar container three seconds after playback starts or a drag ends.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.recommend.IPagerFeedContext;
import com.alibaba.android.dingtalk.circle.profession.share.IProfessionShareHelperCreator;
import com.alibaba.android.dingtalk.circle.profession.share.ProfessionShareHelper;
import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleVideoView;
import com.alibaba.android.dingtalk.circle.profession.widget.VideoPostPreviewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VideoPostPager extends VideoPagerItemHolder implements IProfessionShareHelperCreator {
    /**
     * Play icon size: 64 dp converted to pixels once, when the class is initialized.
     */
    public static final int ICON_SIZE = DisplayUtils.dp2px(AppContextHolder.context, 64.0f);
    /**
     * Seek bar position chosen by the user during a drag, or -1 when no seek is pending; consumed
     * and reset in onStopTrackingTouch.
     */
    private int pendingSeekProgress;
    private boolean muted;
    /**
     * True while the swipe amount in onSwipeBackground is above the threshold; stops progress
     * updates from re-showing the seek bar.
     */
    boolean scrolledAway;
    /**
     * Video length in whole seconds from the last progress callback; reset to 0 whenever a video
     * post is bound.
     */
    int durationSeconds;
    /**
     * Held as one instance so scheduleHideControls can remove the same task from the main handler
     * before posting it again.
     */
    private final Runnable hideControlsTask;
    private VideoPostPreviewLayout previewLayout;

    public VideoPostPager(ViewGroup parent, IPagerFeedContext pagerContext) {
        super(parent, pagerContext);
        this.pendingSeekProgress = -1;
        hideControlsTask = () -> dismissLikeGuidance();
    }

    /**
     * 子类实现：创建播放器 view
     */
    @Override
    public final View createContentView(ViewGroup parent) {
        this.previewLayout = new VideoPostPreviewLayout(this.itemView.getContext(), null);
        // -1 is MATCH_PARENT, so the layout fills the parent in both directions.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        this.previewLayout.setLayoutParams(lp);
        // The layout shares the pager context's key and video player holder.
        this.previewLayout.setKey(this.pagerContext.getKey());
        this.previewLayout.setMatchVideoToParent(true);
        this.previewLayout.setHidePlayIconBeforePlay(true);
        this.previewLayout.setVideoPlayerHolder(this.pagerContext.getVideoPlayerHolder());
        String utPageName = PageNameUtils.getPageName(this.previewLayout.getContext());
        // Falls back to a fixed page name when none can be resolved from the context.
        if (TextUtils.isEmpty(utPageName)) {
            utPageName = "Page_kankan_video_browserWithRecommend";
        }
        this.previewLayout.setUTPageName(utPageName);
        this.previewLayout.setPlayIcon(R.string.icon_dingplay_fill, VideoPostPager.ICON_SIZE, AppContextHolder.getColor(R.color.text_color_white_alpha_60));
        this.previewLayout.setProgressListener(new ProfessionCircleVideoView.ProgressChangeListener() {
            @Override
            public final void onProgress(final int progress, final int cachingPosition, final int duration) {
                // The reported duration is divided by 1000 and truncated, e.g. 65400 gives 65; any
                // value under 1000 gives 0 and keeps hasAds false.
                VideoPostPager.this.durationSeconds = duration / 1000;
                VideoPostPager.this.seekBarContainer.setProgress(progress);
                // The seek bar is shown only once a duration is known, while the container is not
                // active and the page is not mid-swipe.
                if (VideoPostPager.this.hasAds() && !VideoPostPager.this.seekBarContainer.active && !VideoPostPager.this.scrolledAway) {
                    VideoPostPager.this.seekBarContainer.setSeekBarVisible(true);
                }
            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onLoopComplete() {
            }
        });
        this.previewLayout.setGestureListener(new VideoPostPreviewLayout.IGestureListener() {
            @Override
            public final boolean onSingleTapConfirmed(final MotionEvent e) {
                // A single tap toggles play and pause through onReset.
                VideoPostPager.this.onReset();
                return true;
            }

            @Override
            public final boolean onLongPress(final MotionEvent e) {
                // The preview animator's return value decides whether the long press is consumed.
                return VideoPostPager.this.previewAnimator.onItemLongPress(e);
            }

            @Override
            public final boolean onDoubleTap(final MotionEvent e) {
                // Double tap forwards the touch to the action view's like handling and always
                // consumes the event.
                VideoPostPager.this.postActionView.onLikeTouch(e);
                return true;
            }
        });
        return this.previewLayout;
    }

    @Override
    public final void showMoreActions() {
        // Does nothing if the action view has not been set up.
        if (this.postActionView != null) {
            this.postActionView.share();
        }
    }

    /**
     * 子类可以提供分享 item
     */
    @Override
    protected final List<ProfessionShareHelper.ShareItem> getShareItems() {
        // Floating playback disabled by the pager context or the feature flag means no extra share
        // items, signalled by null rather than an empty list.
        if (this.pagerContext.isFloatPlayDisabled() || !FeatureConfig.isFloatWindowEnabled()) {
            return null;
        }
        final ArrayList<ProfessionShareHelper.ShareItem> list = new ArrayList<>();
        final ProfessionShareHelper.ShareItem item = new ProfessionShareHelper.ShareItem();
        item.id = "floatWindow";
        item.icon = "icon_smallwindowplayback_outlined";
        item.title = AppContextHolder.getString(R.string.dt_circle_float_window);
        // The click handler receives the item id, which onShareItemClicked matches against
        // floatWindow.
        item.onClick = s -> VideoPostPager.this.onShareItemClicked(s);
        list.add(item);
        return list;
    }

    /**
     * Only the floatWindow id is handled; for it the click is recorded at the end whether or not a
     * floating window opens.
     */
    private void onShareItemClicked(final String s) {
        if ("floatWindow".equals(s)) {
            boolean canFloat = true;
            final Activity activity = DisplayUtils.findActivity(this.previewLayout.getContext());
            // Floating play needs a live activity and a valid video size; otherwise only a log
            // entry is written.
            if (!DisplayUtils.isActivityAlive(activity) || this.previewLayout.isVideoSizeInvalid()) {
                canFloat = false;
            }
            if (!canFloat) {
                CircleLogger.log("videoPager", ", float play error, activity invalid or video size invalid");
            }
            else {
                // Refreshes the manager's state before asking whether a floating window is already
                // showing; a second one is refused with a toast.
                VideoFloatWindowManager.getInstance().checkState();
                VideoFloatWindowManager.getInstance();
                if (VideoFloatWindowManager.isFloatWindowShowing()) {
                    DisplayUtils.showToast(R.string.dt_circle_float_window_dup_tips);
                    CircleLogger.log("videoPager", ", float play error, other float window showing");
                }
                else if (VideoFloatWindowManager.hasOverlayPermission()) {
                    this.openFloatWindow(activity, false);
                }
                else {
                    VideoFloatWindowManager.requestOverlayPermission(activity, new PermissionCallback() {
                        @Override
                        public final void grant() {
                            VideoPostPager.this.openFloatWindow(activity, true);
                        }

                        @Override
                        public final void onDenied() {
                            // Runs the interface's default handling first, then tells the user and
                            // logs the denial.
                            PermissionCallback.super.onDenied();
                            DisplayUtils.showToast(R.string.dt_circle_float_window_permission_background_tips);
                            CircleLogger.log("videoPager", ", float play error, permission denied");
                        }

                        @Override
                        public final void onNeverAsk() {
                            PermissionCallback.super.onNeverAsk();
                            DisplayUtils.showToast(R.string.dt_circle_float_window_permission_background_tips);
                            CircleLogger.log("videoPager", ", float play error, permission never ask");
                        }
                    });
                }
            }
            SpmTracker.getInstance().uploadClickPropsWithSpmD("Float_View");
        }
    }
    
    private void openFloatWindow(final Activity activity, final boolean isAutoPlay) {
        // Without a bound post nothing opens and the activity is left in place.
        if (this.contentObject == null) {
            return;
        }
        // The target URI carries the post id, token and a from=floatWindow parameter for the
        // floating player.
        final Uri.Builder buildUpon = Uri.parse("dingtalk://dingtalkclient/page/circle_video_recommend").buildUpon();
        buildUpon.appendQueryParameter("postId", String.valueOf(this.contentObject.postId));
        buildUpon.appendQueryParameter("token", this.contentObject.token);
        buildUpon.appendQueryParameter("from", "floatWindow");
        this.previewLayout.startFloatPlay(buildUpon.toString(), isAutoPlay, this.buildTrackParams());
        CircleLogger.log("videoPager", ", float play");
        // Once floating play has started, the hosting activity is backed out of.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
    
    /**
     * Starts from a copy of utParams, then post_id and kwid (both the post id) and indexid (the
     * bound position) override same-named keys; e.g. position 3 gives indexid "3".
     */
    private Map<String, String> buildTrackParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>(10);
        if (this.utParams != null) {
            hashMap.putAll(this.utParams);
        }
        if (this.contentObject != null) {
            hashMap.put("post_id", String.valueOf(this.contentObject.postId));
            hashMap.put("kwid", String.valueOf(this.contentObject.postId));
        }
        hashMap.put("indexid", String.valueOf(this.position));
        return hashMap;
    }

    /**
     * 子类左右切换回调
     */
    @Override
    protected final void onSwipeBackground(final float v) {
        super.onSwipeBackground(v);
        // Float.compare above 0 means strictly greater than 0.1: above it the seek bar hides and
        // scrolledAway is set; at 0.1 or below the bar may return if a duration is known.
        if (Float.compare(v, 0.1f) > 0) {
            this.seekBarContainer.setSeekBarVisible(false);
            this.scrolledAway = true;
        }
        else {
            if (this.hasAds()) {
                this.seekBarContainer.setSeekBarVisible(true);
            }
            this.scrolledAway = false;
        }
    }

    /**
     * True once a progress callback reported a duration of at least 1000, since durationSeconds
     * holds the truncated quotient.
     */
    final boolean hasAds() {
        return this.durationSeconds > 0;
    }

    @Override
    protected final void initSeekBarContainer() {
        super.initSeekBarContainer();
        this.seekBarContainer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public final void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
                // Only changes made by the user record a pending seek and show the seek time;
                // other progress changes are ignored.
                if (b) {
                    VideoPostPager.this.pendingSeekProgress = n;
                    VideoPostPager.this.seekBarContainer.showSeekTime(VideoPostPager.this.durationSeconds, n);
                }
            }
            
            public final void onStartTrackingTouch(final SeekBar seekBar) {
                // 8 is View.GONE; the bottom widgets stay hidden for the length of the drag and
                // return as VISIBLE (0) on release.
                VideoPostPager.this.bottomWidgets.setVisibility(8);
                // Activating the container and cancelling any pending hide keeps the controls up
                // while dragging.
                VideoPostPager.this.scheduleHideControls(true);
            }
            
            public final void onStopTrackingTouch(final SeekBar seekBar) {
                VideoPostPager.this.bottomWidgets.setVisibility(0);
                // The seek is applied once on release and the pending value reset to -1, so a
                // touch without a user move does not seek.
                if (VideoPostPager.this.pendingSeekProgress >= 0) {
                    VideoPostPager.this.previewLayout.seekToProgress(VideoPostPager.this.pendingSeekProgress);
                    VideoPostPager.this.pendingSeekProgress = -1;
                }
                UtTracker.getInstance().trackClick("progressBar", "kankan.videoBrowserWithRecommend", null);
                VideoPostPager.this.scheduleHideControls(false);
            }
        });
    }
    
    /**
     * Runs as the delayed hide task and only deactivates the seek bar container.
     */
    private void dismissLikeGuidance() {
        this.seekBarContainer.setActive(false);
    }

    private void scheduleHideControls(final boolean b) {
        // Any earlier pending hide is cancelled first, so repeated calls leave at most one
        // scheduled task.
        MainHandler.getHandler().removeCallbacks(this.hideControlsTask);
        if (b) {
            this.seekBarContainer.setActive(true);
        }
        else {
            // With b false the container deactivates 3000 ms later, unless another call cancels
            // the task first.
            MainHandler.getHandler().postDelayed(this.hideControlsTask, 3000L);
        }
    }

    @Override
    protected final void onReset() {
        // When paused by a tap the controls stay active with no hide scheduled; resuming goes
        // through play, which schedules the hide.
        if (this.isPlaying()) {
            this.pause();
            this.scheduleHideControls(true);
            UtTracker.getInstance().trackClick("pause", "kankan.videoBrowserWithRecommend", null);
        }
        else {
            this.play();
            UtTracker.getInstance().trackClick("play", "kankan.videoBrowserWithRecommend", null);
        }
        // Guidance animations are cancelled on either path when an animator exists.
        if (this.previewAnimator != null) {
            this.previewAnimator.cancelGuidanceAnimations();
        }
    }

    @Override
    public final BasePostPreviewLayout getPreviewLayout() {
        return this.previewLayout;
    }

    @Override
    public final void bindContentAt(final ContentObject contentObject, final int position) {
        // Computed before super.bindContentAt and the field update because it compares the
        // incoming post with the previously bound one; the same post id skips rebinding the video.
        final boolean b = contentObject != null && this.contentObject != null && this.contentObject.postId == contentObject.postId;
        super.bindContentAt(contentObject, position);
        this.position = position;
        this.contentObject = contentObject;
        if (contentObject != null && contentObject.contentDetail != null && contentObject.contentDetail.videoContent != null) {
            // Clearing the duration keeps the seek bar from showing until the newly bound video
            // reports progress.
            this.durationSeconds = 0;
            this.previewLayout.setVisibility(0);
            if (!b) {
                this.seekBarContainer.setSeekBarVisible(false);
                final int width = contentObject.contentDetail.videoContent.width;
                final int height = contentObject.contentDetail.videoContent.height;
                // Local binding needs no remote load and a non-empty video media id; otherwise the
                // recommend path binds with the token and a load-more scene that is null when
                // contentOperation is absent.
                if (!SwipeHelper.needsRemoteLoad(contentObject) && !TextUtils.isEmpty(contentObject.contentDetail.videoContent.videoMediaId)) {
                    this.previewLayout.bindVideo(contentObject.contentDetail.videoContent.picMediaId, contentObject.contentDetail.videoContent.videoMediaId, contentObject.postId, width, height);
                }
                else {
                    final String loadMoreScene = (contentObject.contentOperation != null) ? contentObject.contentOperation.loadMoreScene : null;
                    this.previewLayout.bindRecommendVideo(contentObject.contentDetail.videoContent.picMediaId, contentObject.contentDetail.videoContent.videoMediaId, contentObject.postId, contentObject.token, loadMoreScene, contentObject.postId, width, height);
                }
            }
            // Tracking params and content are refreshed even for the same post, since the position
            // may have changed.
            this.previewLayout.setUtParams(this.buildTrackParams());
            this.previewLayout.setContentObject(contentObject);
        }
        else {
            // Null or non-video content pauses the player and hides the layout (8 is View.GONE).
            this.previewLayout.videoView.pause();
            this.previewLayout.setVisibility(8);
        }
    }

    @Override
    public final void onRecycle() {
        this.previewLayout.recycle();
    }

    @Override
    public final void destroy() {
        super.destroy();
        // The base holder is destroyed before the layout's player is released.
        this.previewLayout.release();
    }

    @Override
    public final void play() {
        // Passes the stored mute flag so an earlier setMute still applies, then schedules the
        // controls to hide.
        this.previewLayout.startPlay(false, this.muted);
        this.scheduleHideControls(false);
    }

    @Override
    public final void setMute(final boolean muted) {
        this.muted = muted;
        this.previewLayout.setMute(muted);
    }

    @Override
    public final void seekTo(final int n) {
        // Negative positions and a layout not yet created are ignored.
        if (n >= 0 && this.previewLayout != null) {
            this.previewLayout.seekToPosition(n);
        }
    }

    @Override
    public final void pause() {
        this.previewLayout.videoView.pause();
    }

    @Override
    public final boolean isPlaying() {
        return this.previewLayout.videoView.isPlaying();
    }

    @Override
    public final View getPlayerView() {
        return this.previewLayout;
    }

    @Override
    public final ContentObject getContent() {
        return this.contentObject;
    }

    @Override
    public final boolean isPlayable() {
        return true;
    }
}
