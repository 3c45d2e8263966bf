/*
 * Binds one feed post to a full-screen, pageable video page: a preview layout plays the video
 * while overlays show the summary, author actions, ads and a seek bar. bindContentAt stores the
 * post and its position, rebinds the player only when the post id changes, and then pushes the
 * post to the overlay views; play, pause and onSelected are driven from outside as the page
 * changes. Seek-bar visibility is shared state: progress callbacks, swipe callbacks, tap handlers
 * and a delayed hide task on the main handler all switch it, using progressSeconds and swiping as
 * guards. Guidance hints and the float-window action are one-shot flows started from play and from
 * the share panel.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.recommend.BottomWidgetsLayout;
import com.alibaba.android.dingtalk.circle.profession.recommend.IPagerFeedContext;
import com.alibaba.android.dingtalk.circle.profession.recommend.MultiAdsLayout;
import com.alibaba.android.dingtalk.circle.profession.recommend.PostActionView;
import com.alibaba.android.dingtalk.circle.profession.share.IProfessionShareHelperCreator;
import com.alibaba.android.dingtalk.circle.profession.share.ProfessionShareHelper;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.IPostActionCallback;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.IUserActionCallback;
import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleVideoView;
import com.alibaba.android.dingtalk.circle.profession.widget.VideoPagerSeekBarContainer;
import com.alibaba.android.dingtalk.circle.profession.widget.VideoPostPreviewLayout;
import com.alibaba.android.dingtalkbase.widgets.ExpandableTextView;
import com.alibaba.laiwang.photokit.swipe.SwipeObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VideoPagerViewHolder extends PostPreviewViewHolder implements IProfessionShareHelperCreator {
    /**
     * Icon size for the play icon, 64 dp converted to pixels once when the class loads.
     */
    public static final int ICON_SIZE = DisplayUtils.dpToPx(AppContextHolder.context, 64.0F);
    PostActionView postActionView2;
    ContentObject content;
    private static final String TAG = "videoPager";
    private VideoPostPreviewLayout previewLayout;
    BottomWidgetsLayout bottomWidgets2;
    View gradientView2;
    private boolean muted;
    private ProfessionShareHelper shareHelper2;
    /**
     * Null until the first play reads the stored preference; after that it caches the answer so
     * the preference is read once per holder.
     */
    private Boolean showLikeGuidance = null;
    /**
     * Null until the first play asks the preview animator; it is then set to false once the slide
     * guidance has started, so it starts at most once per holder.
     */
    private Boolean showSlideUpGuidance = null;
    private final IPagerFeedContext feedContext;
    MultiAdsLayout multiAdsLayout;

    /**
     * Posted 15 seconds after play while like guidance is still wanted; pause and destroy remove
     * it so it cannot fire for a page that is no longer playing.
     */
    private final Runnable likeGuidanceRunnable2 = () -> this.initSeekBarContainer();
    /**
     * Posted 5 seconds after the page is selected. It checks content and its ads when it runs, not
     * when posted, because bindContentAt may have replaced the post in the meantime.
     */
    private final Runnable multiAdsRunnable = new Runnable() {
        @Override
        public final void run() {
            VideoPagerViewHolder holder = VideoPagerViewHolder.this;
            if (holder.content != null && !CollectionUtils.isEmpty(holder.content.adsModel)) {
                holder.multiAdsLayout.markAllAdsLoaded();
            }
        }
    };
    /**
     * Reacts to follow changes from the action view; the change is applied only when the uid
     * matches this post's author, so a callback about another user leaves this page unchanged.
     */
    private final IUserActionCallback followActionCallback = new IUserActionCallback() {
        @Override
        public final void onFollowAction(long uid, String nickName, boolean beenFollowed) {
            VideoPagerViewHolder holder = VideoPagerViewHolder.this;
            if(holder.content != null && holder.content.author != null && uid == holder.content.author.uid) {
                holder.content.author.beenFollowed = beenFollowed;
                // Rebinding refreshes the action view so the new follow state shows at once.
                holder.postActionView2.bindContent(holder.content);
            }
        }
    };
    /**
     * Adapter position of the bound post, sent as the indexid UT parameter.
     */
    private int position3;
    VideoPagerSeekBarContainer seekBarContainer2;
    private View fullBgAlphaView2;
    /**
     * True while a swipe-to-close has moved past its threshold; the progress listener checks it so
     * the seek bar stays hidden during the gesture.
     */
    boolean swiping;
    /**
     * Whole seconds played so far; bindContentAt resets it to 0 and the progress listener raises
     * it.
     */
    private int progressSeconds;
    // -1 means no seek is pending
    private int pendingSeekProgress = -1;
    /**
     * Turns the seek bar back to its inactive state; it is posted with a 3 second delay by
     * hideSeekBarOutFromRunnable.
     */
    private final Runnable hideSeekBarRunnable;

    /**
     * Runs from likeGuidanceRunnable2, which play only posts after setting showLikeGuidance, so
     * the Boolean is non-null when it is unboxed here. Starting the guidance also stores false in
     * preferences, so later holders read false and skip it.
     */
    private void initSeekBarContainer() {
        if (showLikeGuidance) {
            super.startLikeGuidance();
            PrefUtils2.putBoolean("circle_pref_key_like_double_click_guidance", false);
            showLikeGuidance = false;
        }
    }

    /**
     * Inflates the page layout without attaching it, leaving attachment to the caller.
     */
    public static VideoPagerViewHolder create(ViewGroup parent, IPagerFeedContext feedContext) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_pager_layout_v2, parent, false);
        return new VideoPagerViewHolder(view, feedContext);
    }

    private VideoPagerViewHolder(View itemView, IPagerFeedContext feedContext) {
        super(itemView, feedContext);

        // Assigned first because the field is final; it reads seekBarContainer2 only when run, by
        // which time that view has been found.
        hideSeekBarRunnable = new Runnable() {
            @Override
            public final void run() {
                seekBarContainer2.setActive(false);
            }
        };
        this.feedContext = feedContext;

        ViewGroup content3 = itemView.findViewById(R.id.content);
        previewLayout = new VideoPostPreviewLayout(itemView.getContext(), null);
        // The feed key and shared player holder tie this preview to the feed's common video
        // player.
        previewLayout.setKey(this.feedContext.getKey());
        previewLayout.setMatchVideoToParent(true);
        // Index 0 puts the video under every other child of the content frame; -1 is MATCH_PARENT
        // for both sides.
        content3.addView(previewLayout, 0, new FrameLayout.LayoutParams(-1, -1));
        previewLayout.setHidePlayIconBeforePlay(true);

        previewLayout.setVideoPlayerHolder(this.feedContext.getVideoPlayerHolder());

        bottomWidgets2 = itemView.findViewById(R.id.view_video_bottom_widget_layout);
        bottomWidgets2.updateCollapsedState(this.feedContext.getCollapsedStatus(), this.feedContext.getCollapsedParams());

        bottomWidgets2.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public final void onExpandButtonVisibilityUpdate(boolean success, int maxLine) {
            }

            @Override
            public final void onExpandStart(TextView v, boolean isExpand) {
                // The full background overlay is hidden while the summary expands and shown while
                // it collapses. The view is looked up a few lines below, which is enough because
                // this runs only on user interaction.
                fullBgAlphaView2.setVisibility(isExpand ? View.GONE : View.VISIBLE);
            }

            @Override
            public final void onExpandStateChanged(TextView v, boolean isExpand) {
            }
        });

        // The summary opens the comments only when the feature switch is on; otherwise no click
        // listener is set.
        if (FeatureConfig.isSummaryClickEnabled()) {
            bottomWidgets2.setSummaryClickListener(v -> onSummaryClick(v));
        }
        fullBgAlphaView2 = itemView.findViewById(R.id.v_full_bg_alpha);

        gradientView2 = itemView.findViewById(R.id.v_bg_gradient);

        multiAdsLayout = itemView.findViewById(R.id.mal_multi_ads_layout);
        postActionView2 = itemView.findViewById(R.id.item_video_post_action_layout);
        postActionView2.setFollowActionCallback(followActionCallback);

        // Created here, after postActionView2 is found, because the helper needs an Activity found
        // from that view's context.
        shareHelper2 = createProfessionShareHelper(postActionView2.getContext());
        postActionView2.setProfessionShareHelper(shareHelper2);

        postActionView2.setShowSharePanel(true);
        postActionView2.setLikeAnimator(likeAnimator);
        postActionView2.setLikeActionCallback(new IPostActionCallback() {
            @Override
            public final void onLikeAction(boolean isNowLiked, MotionEvent motionEvent) {
                // Only a new like plays the animation and reports the like page event; both like
                // and unlike are tracked by name.
                String actionName;

                if (isNowLiked) {
                    playLikeAnimation(motionEvent);
                    PageNameUtils.onLikeClicked();
                }

                if (isNowLiked) {
                    actionName = "like";
                } else {
                    actionName = "unlike";
                }

                UtTracker.getInstance().trackClick(actionName, "kankan.videoBrowserWithRecommend", null);
            }

            @Override
            public final void onLikeActionConfirmed(final boolean isLiked, boolean likeOnServer, boolean actualUpdated) {
                // Only a like or unlike the server confirmed changes the count. A failed one
                // returns here.
                if (!isLiked || !likeOnServer) {
                    return;
                }

                ContentObject content = VideoPagerViewHolder.this.content;
                if (content != null) {
                    // A like adds one to the count. An unlike removes one, and the result is
                    // clamped at zero, e.g. 0 becomes -1 and then 0.
                    boolean success = (likeOnServer && actualUpdated);
                    if (success) {
                        content.likedCount = content.likedCount + 1;
                    } else {
                        content.likedCount = content.likedCount - 1;
                    }
                    if (content.likedCount < 0) {
                        content.likedCount = 0;
                    }
                    content.hasLiked = success;
                    if (bottomWidgets2 != null && content.author != null) {
                        bottomWidgets2.setUserFollowState(content.author.beenFollowed);
                    }
                }
            }
        });

        seekBarContainer2 = itemView.findViewById(R.id.view_video_action_layout);
        // Hidden until playback has reported at least one second, see onReset.
        seekBarContainer2.setSeekBarVisible(false);
        seekBarContainer2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are recorded; progress set by playback must not become a
                // seek.
                if (!fromUser) return;

                // The seek is deferred until the finger lifts, so dragging only updates the shown
                // time.
                pendingSeekProgress = progress;
                seekBarContainer2.showSeekTime(progressSeconds, progress);
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
                // Bottom widgets are hidden while dragging and the seek bar is held active with
                // its pending hide cancelled.
                bottomWidgets2.setVisibility(View.GONE);

                hideSeekBarOutFromRunnable(true);
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {

            bottomWidgets2.setVisibility(View.VISIBLE);
            // -1 marks no pending seek, so a touch without a drag seeks nowhere; the value is
            // reset after one use so the next touch starts clean.
            if (pendingSeekProgress >= 0) {
                previewLayout.seekToProgress(pendingSeekProgress);
                pendingSeekProgress = -1;
            }

            UtTracker.getInstance().trackClick("progressBar", "kankan.videoBrowserWithRecommend", null);
            // Schedules the seek bar to go inactive 3 seconds after the drag ends.
            hideSeekBarOutFromRunnable(false);
            }
        });

        String pageName = PageNameUtils.getPageName(previewLayout.getContext());
        // Falls back to a fixed page name when none can be found for the context.
        if (TextUtils.isEmpty(pageName)) {
            pageName = "Page_kankan_video_browserWithRecommend";
        }

        previewLayout.setUTPageName(pageName);

        previewLayout.setPlayIcon(R.string.icon_dingplay_fill, ICON_SIZE,
                AppContextHolder.getColor(R.color.text_color_white_alpha_60));
        previewLayout.setProgressListener(new ProfessionCircleVideoView.ProgressChangeListener() {
            @Override
            public final void onProgress(int percent, int duration, int position) {
                // Position arrives in milliseconds and is floored to seconds, e.g. 12500 gives 12.
                progressSeconds = position / 1000;
                seekBarContainer2.setProgress(percent);
                // The seek bar appears only after at least one whole second has played, and never
                // while the user is dragging it or swiping the page away.
                if (onReset() && !seekBarContainer2.active && !swiping) {
                    seekBarContainer2.setSeekBarVisible(true);
                }
            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onLoopComplete() {
            }
        });
        previewLayout.setGestureListener(new VideoPostPreviewLayout.IGestureListener() {
            @Override
            public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                // A single tap toggles playback. Pausing keeps the seek bar active with no hide
                // pending; playing schedules the hide through play.
                if (isPlaying()) {
                    pause();
                    hideSeekBarOutFromRunnable(true);
                    UtTracker.getInstance().trackClick("pause", "kankan.videoBrowserWithRecommend", null);
                } else {
                    play();
                    UtTracker.getInstance().trackClick("play", "kankan.videoBrowserWithRecommend", null);
                }

                // Any tap stops running guidance animations so they do not cover the video.
                if (previewAnimator != null) {
                    previewAnimator.cancelGuidanceAnimations();
                }
                return true;
            }

            @Override
            public final boolean onLongPress(MotionEvent motionEvent) {
                // Long presses are handed to the preview animator, which decides whether the event
                // is consumed.
                return previewAnimator.onItemLongPress(motionEvent);
            }

            @Override
            public final boolean onDoubleTap(MotionEvent motionEvent) {
                // A double tap counts as a like touch at the tap point, which leads to
                // onLikeAction above.
                postActionView2.onLikeTouch(motionEvent);
                return true;
            }
        });
    }

    private void onSummaryClick(View v) {
        if (postActionView2 != null) {
            postActionView2.openComment();
        }
    }

    @Override
    public final void showMoreActions() {
        if (postActionView2 != null) {
            postActionView2.share();
        }
    }

    /**
     * Reached from the share panel item whose id is the source; any other source does nothing.
     */
    private void onFloatWindowAction(String source) {
        if ("floatWindow".equals(source)) {

            final Activity activity = DisplayUtils.findActivity(previewLayout.getContext());

            // whether current activity is valid and video size is valid
            final boolean validActivity = DisplayUtils.isActivityValid(activity);
            // Needs a live Activity and a known video size; otherwise only a log line is written.
            if (validActivity && !this.previewLayout.isVideoSizeInvalid()) {
                // judge whether other float window is showing now.
                VideoFloatWindowManager.getInstance().checkFloatWindow();
                VideoFloatWindowManager.getInstance();
                // Only one float window may show at a time; a second request shows a toast
                // instead.
                if (VideoFloatWindowManager.isFloatWindowShowing()) {
                    DisplayUtils.showToast(R.string.dt_circle_float_window_dup_tips);
                    CircleLogger.log(TAG, ", float play error, other float window showing");
                } else if (VideoFloatWindowManager.hasOverlayPermission()) {
                    // judge whether floating window permission is open.
                    openFloatWindow(activity,false);
                } else {
                    // Without overlay permission it is requested, and a grant opens the window
                    // with direct play; denial or never-ask only shows a toast and logs.
                    VideoFloatWindowManager.requestOverlayPermission(activity, new PermissionCallback() {
                        @Override
                        public final void grant() {
                            openFloatWindow(activity, true);
                        }

                        @Override
                        public final void onNeverAsk() {
                            PermissionCallback.super.onNeverAsk();
                            DisplayUtils.showToast(R.string.dt_circle_float_window_permission_background_tips);
                            CircleLogger.log(TAG, ", float play error, permission never ask");
                        }

                        @Override
                        public final void onDenied() {
                            PermissionCallback.super.onDenied();
                            DisplayUtils.showToast(R.string.dt_circle_float_window_permission_background_tips);
                            CircleLogger.log(TAG, ", float play error, permission denied");
                        }
                    });
                }
            } else {
                CircleLogger.log(TAG, ", float play error, activity invalid or video size invalid");
            }

            //UT
            SpmTracker.getInstance().uploadClickPropsWithSpmD("Float_View");
        }
    }

    /**
     * Builds a deep link back to this post so the float window can reopen the page, then starts
     * float play and leaves the current page through the activity's back handling.
     */
    private void openFloatWindow(Activity activity, boolean playDirectly) {
        if (content == null) {
            return;
        }

        // The link carries postId, token and from=floatWindow as query parameters.
        String videoUrl = "dingtalk://dingtalkclient/page/circle_video_recommend";
        Uri.Builder uriBuilder = Uri.parse(videoUrl).buildUpon();
        uriBuilder.appendQueryParameter("postId", String.valueOf(content.postId));
        uriBuilder.appendQueryParameter("token", content.token);
        uriBuilder.appendQueryParameter("from", "floatWindow");

        this.previewLayout.startFloatPlay(uriBuilder.toString(), playDirectly, shouldShowLikeGuidance());

        CircleLogger.log(TAG, ", float play");
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Builds the UT parameters of this item.
     */
    private Map<String, String> shouldShowLikeGuidance() {
        Map<String, String> utParam = new HashMap<>(10);
        if (this.utParams != null) {
            utParam.putAll(this.utParams);
        }
        if (content != null) {
            utParam.put("post_id", String.valueOf(content.postId));
            utParam.put("kwid", String.valueOf(content.postId));
        }
        utParam.put("indexid", String.valueOf(position3));
        return utParam;
    }

    @Override
    public final void initSwipeParams(SwipeObject swipeObject, BasePostPreviewLayout.SwipeListener listener) {
        // Wraps the caller's listener so overlays are hidden or restored before the caller sees
        // each swipe update.
        BasePostPreviewLayout.SwipeListener realListener = new BasePostPreviewLayout.SwipeListener() {
            @Override
            public final void onSwipeClose() {
                if (listener != null) {
                    listener.onSwipeClose();
                }
            }

            @Override
            public final boolean onUpdateBackground(float progress) {
                boolean isSwipeProcessed = false;

                // Past 10 percent the overlays hide and swiping is set; at exactly 0.1 or below
                // they return. The seek bar returns only if playback has passed one second, and
                // ads only if the post has any.
                if (Float.compare(progress, 0.1F) > 0) {
                    postActionView2.setVisibility(View.INVISIBLE);
                    bottomWidgets2.setVisibility(View.INVISIBLE);
                    gradientView2.setVisibility(View.INVISIBLE);
                    seekBarContainer2.setSeekBarVisible(false);
                    multiAdsLayout.setVisibility(View.GONE);
                    swiping = true;
                } else {
                    postActionView2.setVisibility(View.VISIBLE);
                    bottomWidgets2.setVisibility(View.VISIBLE);
                    gradientView2.setVisibility(View.VISIBLE);
                    if (onReset()) {
                        seekBarContainer2.setSeekBarVisible(true);
                    }

                    if (content != null && !CollectionUtils.isEmpty(content.adsModel)) {
                        multiAdsLayout.setVisibility(View.VISIBLE);
                    }
                    swiping = false;
                }
                if (listener != null) {
                    // The wrapper returns the caller's answer, or false when no listener was
                    // given.
                    isSwipeProcessed = listener.onUpdateBackground(progress);
                }
                return isSwipeProcessed;
            }
        };
        // The base class receives the wrapper, never the raw listener.
        super.initSwipeParams(swipeObject, realListener);
    }

    // true once a playback progress has been reported
    boolean onReset() {
        // Example: a position of 999 ms floors to 0 seconds, so this stays false until the first
        // whole second.
        return this.progressSeconds > 0;
    }

    private void hideSeekBarOutFromRunnable(boolean outFromRunnable) {
        // Any pending hide is removed first so at most one is queued. true keeps the bar active
        // with nothing pending; false queues a single hide 3 seconds later.
        MainHandler.getHandler().removeCallbacks(this.hideSeekBarRunnable);
        if (outFromRunnable) {
            this.seekBarContainer2.setActive(true);
        } else {
            MainHandler.getHandler().postDelayed(this.hideSeekBarRunnable, 3000L);
        }
    }

    @Override
    public final BasePostPreviewLayout getPreviewLayout() {
        return previewLayout;
    }

    @Override
    public final void bindContentAt(ContentObject object, int position) {
        // Computed before content is overwritten, since it compares the old post id with the new
        // one.
        final boolean sameContent = (object != null && content != null && content.postId == object.postId);

        this.position3 = position;
        this.content = object;
        // Posts without video content pause and hide the player and return early; position3 and
        // content are still stored, so the UT map and ad checks see the new post.
        if (object == null || object.contentDetail == null || object.contentDetail.videoContent == null) {
            previewLayout.videoView.pause();
            previewLayout.setVisibility(View.GONE);
            return;
        }
        // Resetting progress makes onReset false again, so the seek bar stays hidden until the new
        // video reports a second.
        this.progressSeconds = 0;
        previewLayout.setVisibility(View.VISIBLE);


        fullBgAlphaView2.setVisibility(View.GONE);

        // The player and seek bar are rebound only when the post changes; rebinding the same post
        // leaves playback as it is.
        if (sameContent == false) {
            seekBarContainer2.setSeekBarVisible(false);
            int width = object.contentDetail.videoContent.width;
            int height = object.contentDetail.videoContent.height;
            // Posts that need no remote load and have a video media id bind directly; others bind
            // as recommended video with the token and load-more scene, which is null when the post
            // has no operation data.
            if (!SwipeHelper.needsRemoteLoad(object) && !TextUtils.isEmpty(object.contentDetail.videoContent.videoMediaId)) {
                previewLayout.bindVideo(object.contentDetail.videoContent.picMediaId, object.contentDetail.videoContent.videoMediaId, object.postId, width, height);
            } else {
                previewLayout.bindRecommendVideo(object.contentDetail.videoContent.picMediaId, object.contentDetail.videoContent.videoMediaId, object.postId, object.token,
                        (object.contentOperation != null ? object.contentOperation.loadMoreScene : null), object.postId, width, height);
            }
        }

        // UT parameters are rebuilt here because the position and post changed.
        previewLayout.setUtParams(shouldShowLikeGuidance());
        previewLayout.setContentObject(object);

        bindContent(object);
        // The argument is not read; ad visibility depends only on whether the bound post has ads.
        onPreviewVisibility(false);
    }

    @Override
    public final void onPreviewVisibility(boolean shouldVisible) {
        // With ads the layout is shown and bound with the current UT parameters; without ads it is
        // hidden.
        if (content != null && !CollectionUtils.isEmpty(content.adsModel)) {
            multiAdsLayout.setVisibility(View.VISIBLE);
            multiAdsLayout.bindAds(content, shouldShowLikeGuidance());
            return;
        }

        multiAdsLayout.setVisibility(View.GONE);
    }

    @Override
    public final void bindContent(ContentObject object) {
        if (bottomWidgets2 != null) {
            // UT parameters are set before binding so the bottom widgets bind with the current
            // ones.
            bottomWidgets2.setUtParams(this.utParams);
            bottomWidgets2.bindContent(object);
        }

        if (postActionView2 != null) {
            postActionView2.bindContent(object);
        }
    }

    @Override
    public final void onRecycle() {
        previewLayout.recycle();
    }

    @Override
    public final void destroy() {
        previewLayout.release();
        // Pending guidance and ad tasks are removed so they cannot run after the holder is
        // released.
        MainHandler.getHandler().removeCallbacks(likeGuidanceRunnable2);
        MainHandler.getHandler().removeCallbacks(multiAdsRunnable);
        if (shareHelper2 != null) {
            shareHelper2.release();
        }
    }

    @Override
    public final void play() {
        // Starts playback with the stored mute flag and schedules the seek bar hide.
        previewLayout.startPlay(false, muted);
        hideSeekBarOutFromRunnable(false);

        if (showSlideUpGuidance == null) {
            showSlideUpGuidance = previewAnimator.shouldShowSlideUpGuidance();
        }
        if (showLikeGuidance == null) {
            // The preference defaults to true, so guidance is wanted until initSeekBarContainer
            // stores false.
            showLikeGuidance = PrefUtils2.getBoolean("circle_pref_key_like_double_click_guidance", true);
        }
        if (showLikeGuidance) {
            // Removing first keeps a single 15 second timer even when play is called again before
            // it fires.
            MainHandler.getHandler().removeCallbacks(likeGuidanceRunnable2);
            MainHandler.getHandler().postDelayed(likeGuidanceRunnable2, 15000L);
        }

        if (showSlideUpGuidance) {
            super.startSlideGuidance();
            showSlideUpGuidance = false;
        }
    }

    @Override
    public final void onSelected(boolean selected) {
        // Deselection only cancels; selection restarts the 5 second ad timer from zero.
        MainHandler.getHandler().removeCallbacks(multiAdsRunnable);
        if (selected) {
            MainHandler.getHandler().postDelayed(multiAdsRunnable, 5000L);
        }

        if (postActionView2 != null) {
            postActionView2.setFollowLoading(selected);
        }
    }

    @Override
    public final void setMute(boolean muted) {
        // Stored so later calls to play keep the same mute state.
        this.muted = muted;
        previewLayout.setMute(muted);
    }

    @Override
    public final void seekTo(int seconds) {
        // Negative values are ignored, as is a missing preview layout.
        if (seconds >= 0 && previewLayout != null) {
            previewLayout.seekToPosition(seconds);
        }
    }

    @Override
    public final void pause() {
        // Pausing cancels the pending like guidance so it does not appear on a paused video.
        MainHandler.getHandler().removeCallbacks(likeGuidanceRunnable2);
        previewLayout.videoView.pause();
    }

    @Override
    public final boolean isPlaying() {
        return previewLayout.videoView.isPlaying();
    }

    @Override
    public final View getPlayerView() {
        return previewLayout;
    }

    @Override
    public final ProfessionShareHelper createProfessionShareHelper(Context context) {
        Activity activity = DisplayUtils.findActivity(context);
        ProfessionShareHelper helper = new ProfessionShareHelper(activity);
        // When the float-window switch is off shareItems is null; otherwise it holds a single
        // float-window item whose click passes its id to onFloatWindowAction.
        helper.options = helper.createOptions(1);

        List<ProfessionShareHelper.ShareItem> list;
        if (!FeatureConfig.isFloatWindowEnabled()) {
            list = null;
        } else {
            list = new ArrayList<>();
            ProfessionShareHelper.ShareItem floatWindowAction = new ProfessionShareHelper.ShareItem();
            floatWindowAction.id = "floatWindow";
            floatWindowAction.icon = "icon_smallwindowplayback_outlined";
            floatWindowAction.title = AppContextHolder.getString(R.string.dt_circle_float_window);
            floatWindowAction.onClick = source -> onFloatWindowAction(source);
            list.add(floatWindowAction);
        }

        helper.shareItems = list;

        return helper;
    }

    @Override
    public final ContentObject getContent() {
        return this.content;
    }

    @Override
    public final boolean isPlayable() {
        // Every page of this holder is treated as playable, even when bindContentAt hid the
        // player.
        return true;
    }
}
