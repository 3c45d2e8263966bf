/*
 * Binds one post to a full-screen paged video item: it loads the post's video into previewLayout,
 * shows an ad pendant built from the first adsModel entry, and adds a float-window action to the
 * share panel. bindContentAt stores the post and its position, and buildTrackParams,
 * onPreviewVisibility, playInFloatWindow and play later read them, so it has to run before those
 * calls. play, pause, onSelected and destroy post or cancel guidance-hiding runnables on the
 * handler from MainHandler. A wrapped swipe listener hides the overlay widgets while the page is
 * dragged away.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentPendantObject;
import com.alibaba.android.dingtalk.circle.profession.share.IProfessionShareHelperCreator;
import com.alibaba.android.dingtalk.circle.profession.share.ProfessionShareHelper;
import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;
import com.alibaba.android.dingtalk.circle.profession.widget.VideoDetailPostActionView;
import com.alibaba.android.dingtalk.circle.profession.widget.VideoDetailUserActionView;
import com.alibaba.android.dingtalk.circle.profession.widget.VideoPagerSeekBarContainer;
import com.alibaba.android.dingtalk.circle.profession.widget.VideoPostPreviewLayout;
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.alibaba.laiwang.photokit.swipe.SwipeObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VideoPagerItem extends PostPreviewViewHolder implements IProfessionShareHelperCreator {
    /**
     * Pixel sizes are converted from dp once, when the class loads, through the app context;
     * TEXT_HEIGHT sizes tvAdInfo2, and ICON_SIZE and ICON_MARGIN size the pendant icon.
     */
    private static final int TEXT_HEIGHT = DisplayUtils.dipToPx(AppContextHolder.get().getContext(), 14.67f);

    private static final int ICON_SIZE = DisplayUtils.dipToPx(AppContextHolder.get().getContext(), 16.0f);

    private static final int ICON_MARGIN = DisplayUtils.dipToPx(AppContextHolder.get().getContext(), 8.0f);

    public static final int ICON_SIZE_LARGE = DisplayUtils.dipToPx(AppContextHolder.get().getContext(), 64.0f);

    private int displayState;
    /**
     * The currently bound post, which is null after a null bind; ad, tracking, float-window and
     * like-guidance code all read it.
     */
    ContentObject contentObject2;
    private Runnable likeGuidanceHider;
    private Runnable doubleClickGuidanceHider;
    private Runnable selectedHider;
    private Runnable slideUpGuidanceHider;
    /**
     * A null value means the flag has not been decided yet; play() computes each flag on its first
     * call and keeps it for this holder.
     */
    private Boolean showLikeGuidance;
    private Boolean showSlideUpGuidance;
    private Boolean showDoubleClickGuidance;
    /**
     * Writes highlight onto the first pendant so that a later onPreviewVisibility can reapply it,
     * but returns before doing so when adTipsLayout is not visible; false hides the icon and
     * title, and true shows and sizes them.
     */
    private void updateAdPendant(boolean highlight) {
        if (this.adTipsLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        if (contentObject2 != null && !CollectionUtils.isEmpty(contentObject2.adsModel)) {
            ContentPendantObject p = contentObject2.adsModel.get(0);
            if (p != null) {
                p.highlight = highlight;
            }
        }
        if (!highlight) {
            adPendantIconView.setVisibility(View.GONE);
            tvAdInfo2.setVisibility(View.GONE);
            return;
        }
        // A visible title means an earlier call already applied the layout, so repeated highlight
        // calls do nothing.
        boolean original = tvAdInfo2.getVisibility() == View.VISIBLE;
        if (original) {
            return;
        }
        adPendantIconView.setVisibility(View.VISIBLE);
        tvAdInfo2.setVisibility(View.VISIBLE);
        // The cast requires MarginLayoutParams; views that have no params yet get fresh ones at
        // the fixed icon size.
        ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) adPendantIconView.getLayoutParams();
        if (lp1 == null) {
            lp1 = new ViewGroup.MarginLayoutParams(ICON_SIZE, ICON_SIZE);
        } else {
            lp1.width = lp1.height = ICON_SIZE;
        }
        lp1.rightMargin = ICON_MARGIN;
        adPendantIconView.setLayoutParams(lp1);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tvAdInfo2.getLayoutParams();
        if (lp == null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the title width follows its text while
            // the height stays fixed.
            lp = new ViewGroup.MarginLayoutParams(-2, TEXT_HEIGHT);
        } else {
            lp.height = TEXT_HEIGHT;
            lp.width = -2;
        }
        tvAdInfo2.setLayoutParams(lp);
    }

    /**
     * Handles only the "floatWindow" key and ignores any other key; the checks run in order: a
     * live activity with a valid video size, then no other float window showing, then overlay
     * permission.
     */
    private void handleAction(String data) {
        if ("floatWindow".equals(data)) {
            final Activity activity = DisplayUtils.getActivity(previewLayout.getContext());
            if (!DisplayUtils.isActivityAlive(activity) || previewLayout.isVideoSizeInvalid()) {
                CircleLogger.log("videoPager", ", float play error, activity invalid or video size invalid");
            } else {
                // The state is refreshed before the static isOtherFloatWindowShowing check reads
                // it.
                VideoFloatWindowManager.getInstance().refreshState();
                VideoFloatWindowManager.getInstance();
                if (VideoFloatWindowManager.isOtherFloatWindowShowing()) {
                    DisplayUtils.showToast(R.string.dt_circle_float_window_dup_tips);
                    CircleLogger.log("videoPager", ", float play error, other float window showing");
                } else {
                    if (VideoFloatWindowManager.hasPermission()) {
                        playInFloatWindow(activity, false);
                    } else {
                        // Granting permission starts playback with newStart true; denial and
                        // never-ask both show the same toast and log the reason.
                        VideoFloatWindowManager.requestPermission(activity, new PermissionCallback() {
                            @Override
                            public void grant() {
                                playInFloatWindow(activity, true);
                            }

                            @Override
                            public void onNeverAsk() {
                                super.onNeverAsk();
                                DisplayUtils.showToast(R.string.dt_circle_float_window_permission_background_tips);
                                CircleLogger.log("videoPager", ", float play error, permission never ask");
                            }

                            @Override
                            public void onDenied() {
                                super.onDenied();
                                DisplayUtils.showToast(R.string.dt_circle_float_window_permission_background_tips);
                                CircleLogger.log("videoPager", ", float play error, permission denied");
                            }
                        });
                    }
                }
            }

            // The click is tracked for every "floatWindow" action, including attempts that failed
            // the checks above.
            SpmTracker.getInstance().uploadClickPropsWithSpmD("Float_View");
        }
    }

    /**
     * Builds a deep link from the bound post; for example, postId 42 gives
     * ...circle_video_recommend?postId=42&token=<token>&from=floatWindow, and then calls
     * onBackPressed on the activity after the float window opens.
     */
    private void playInFloatWindow(Activity activity, boolean newStart) {
        if (contentObject2 == null) {
            return;
        }
        Uri.Builder builder = Uri.parse("dingtalk://dingtalkclient/page/circle_video_recommend").buildUpon();
        builder.appendQueryParameter("postId", String.valueOf(contentObject2.postId));
        builder.appendQueryParameter("token", contentObject2.token);
        builder.appendQueryParameter("from", "floatWindow");
        previewLayout.openFloatWindow(builder.toString(), newStart, buildTrackParams());
        CircleLogger.log("videoPager", ", float play");
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * True while the swipe ratio is above 0.1 and the overlays are hidden.
     */
    boolean swipeHidden = false;

    @Override
    public void initSwipeParams(SwipeObject swipeObject, final BasePostPreviewLayout.SwipeListener listener) {
        // Wraps the caller's listener so that overlays react to swipe progress; close and
        // background updates are still forwarded, and false is returned when no listener was
        // given.
        super.initSwipeParams(swipeObject, new BasePostPreviewLayout.SwipeListener() {
            @Override
            public void onSwipeClose() {
                if (listener != null) {
                    listener.onSwipeClose();
                }
            }

            @Override
            public boolean onUpdateBackground(float ratio) {
                // A ratio of 0.2 hides the overlays and 0.05 restores them; the ad tips return
                // only when a non-null first pendant exists, and the seek bar is not re-shown
                // here.
                if (Float.compare(ratio, 0.1f) > 0) {
                    unlikeBtnView.setVisibility(View.INVISIBLE);
                    likeHint.setVisibility(View.INVISIBLE);
                    datingBtn2.setVisibility(View.INVISIBLE);
                    ptrProgressBar.setSeekBarVisible(false);
                    adTipsLayout.setVisibility(View.GONE);
                    swipeHidden = true;
                } else {
                    unlikeBtnView.setVisibility(View.VISIBLE);
                    likeHint.setVisibility(View.VISIBLE);
                    datingBtn2.setVisibility(View.VISIBLE);
                    if (contentObject2 != null && !CollectionUtils.isEmpty(contentObject2.adsModel)) {
                        ContentPendantObject p = contentObject2.adsModel.get(0);
                        if (p != null) {
                            adTipsLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    swipeHidden = false;
                }
                if (listener != null) {
                    return listener.onUpdateBackground(ratio);
                }
                return false;
            }
        });
    }

    private int position2;

    @Override
    public void bindContentAt(ContentObject object, int position) {
        // sameId compares the old and new postId before contentObject2 is overwritten; a rebind of
        // the same post keeps the current video source and refreshes only tracking and content.
        boolean sameId = object != null && contentObject2 != null && contentObject2.postId == object.postId;
        position2 = position;
        this.contentObject2 = object;
        // Without video content the player is paused and hidden, but contentObject2 and position2
        // are still updated.
        if (object == null || object.contentDetail == null || object.contentDetail.videoContent == null) {
            previewLayout.videoPlayer.pause();
            previewLayout.setVisibility(View.GONE);
        } else {
            displayState = 0;
            previewLayout.setVisibility(View.VISIBLE);
            coverLayout.setVisibility(View.GONE);
            if (!sameId) {
                ptrProgressBar.setSeekBarVisible(false);
                int width = object.contentDetail.videoContent.width;
                int height = object.contentDetail.videoContent.height;
                // The video loads by media id when SwipeHelper reports that no remote load is
                // needed and a videoMediaId exists; otherwise it loads by post id and token, with
                // a null scene when contentOperation is missing.
                if (!SwipeHelper.needsRemoteLoad(object) && !TextUtils.isEmpty(object.contentDetail.videoContent.videoMediaId)) {
                    previewLayout.setVideoByMediaId(object.contentDetail.videoContent.picMediaId, object.contentDetail.videoContent.videoMediaId, object.postId, width, height);
                } else {
                    String scene = object.contentOperation != null ? object.contentOperation.loadMoreScene : null;
                    previewLayout.setVideoByPost(object.contentDetail.videoContent.picMediaId, object.postId, object.token, scene, object.postId, width, height);
                }
            }

            previewLayout.setUtParams(buildTrackParams());
            previewLayout.setContentObject(object);
            // Passing false refreshes the ad pendant without sending an exposure event.
            onPreviewVisibility(false);
        }
    }

    /**
     * Copies utParams and then overrides post_id, kwid and indexid; for example, postId 7 at
     * position 3 gives post_id=7, kwid=7 and indexid=3.
     */
    private Map<String, String> buildTrackParams() {
        Map<String, String> map = new HashMap<>(10);
        if (utParams != null) {
            map.putAll(utParams);
        }
        if (contentObject2 != null) {
            map.put("post_id", String.valueOf(contentObject2.postId));
            map.put("kwid", String.valueOf(contentObject2.postId));
        }
        map.put("indexid", String.valueOf(position2));
        return map;
    }

    @Override
    public void onPreviewVisibility(boolean first) {
        if (contentObject2 != null && !CollectionUtils.isEmpty(contentObject2.adsModel)) {
            ContentPendantObject p = contentObject2.adsModel.get(0);
            if (p == null) {
                adTipsLayout.setVisibility(View.GONE);
                return;
            } else {
                adTipsLayout.setVisibility(View.VISIBLE);
            }
            // A null or non-numeric type fails to parse and keeps 1, so it falls through to the
            // default blue icon; "2" gives orange and "3" gives green.
            int type = 1;
            try {
                type = Integer.parseInt(p.type);
            } catch (Throwable t) {
            }
            switch (type) {
                case 2:
                    adPendantIconView.setText(R.string.XDS_market_fill);
                    adPendantIconView.setBackgroundResource(R.drawable.bg_corner_2_orange1);
                    break;
                case 3:
                    adPendantIconView.setText(R.string.icon_DTXX_Circle_filled);
                    adPendantIconView.setBackgroundResource(R.drawable.bg_corner_2_green1);
                    break;
                default:
                    adPendantIconView.setText(R.string.icon_allapp_fill);
                    adPendantIconView.setBackgroundResource(R.drawable.bg_corner_2_blue1);
                    break;
            }

            tvAdInfo2.setText(p.title);
            // Setting an empty subtitle clears text that a reused view may still show from an
            // earlier post.
            if (TextUtils.isEmpty(p.subTitle)) {
                tvAdSubtitle.setText("");
            } else {
                tvAdSubtitle.setText(p.subTitle);
            }

            // Reapplies the highlight stored on the pendant, so a rebind keeps the expanded or
            // collapsed state.
            updateAdPendant(p.highlight);
            if (first) {
                String pageName = PageNameUtils.getPageName(adTipsLayout.getContext());
                if (TextUtils.isEmpty(pageName)) {
                    // Fallback page name used when none can be resolved from the context.
                    pageName = "Page_kankan_video_browserWithRecommend";
                }
                UtTracker.getInstance();
                UtTracker.trackExposure(pageName, "Advert", buildTrackParams());
            }
        } else {
            adTipsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroy() {
        // Releases the player and cancels every guidance and selection runnable that may still be
        // pending.
        previewLayout.release();
        MainHandler.getHandler().removeCallbacks(likeGuidanceHider);
        MainHandler.getHandler().removeCallbacks(doubleClickGuidanceHider);
        MainHandler.getHandler().removeCallbacks(selectedHider);
        MainHandler.getHandler().removeCallbacks(slideUpGuidanceHider);
    }

    @Override
    public void play() {
        // Playback starts with the cached mute flag; the slide-up hider is removed and then posted
        // again with a 3 s delay, so at most one copy is pending.
        previewLayout.startPlay(false, mute);
        MainHandler.getHandler().removeCallbacks(slideUpGuidanceHider);
        MainHandler.getHandler().postDelayed(slideUpGuidanceHider, 3000);
        if (showSlideUpGuidance == null) {
            showSlideUpGuidance = previewAnimator.shouldShowSlideUpGuidance();
        }
        if (showLikeGuidance == null) {
            // Like guidance needs a bound post that is not yet liked; double-click guidance comes
            // from a preference that defaults to true.
            showLikeGuidance = contentObject2 != null && !contentObject2.hasLiked && previewAnimator.shouldShowLikeBtnGuidance();
        }
        if (showDoubleClickGuidance == null) {
            showDoubleClickGuidance = PrefUtils2.getBoolean("circle_pref_key_like_double_click_guidance", true);
        }
        // When their flags are set, the like hider runs after 10 s and the double-click hider
        // after 15 s, each replacing any earlier post.
        if (showLikeGuidance) {
            MainHandler.getHandler().removeCallbacks(likeGuidanceHider);
            MainHandler.getHandler().postDelayed(likeGuidanceHider, 10000);
        }
        if (showDoubleClickGuidance) {
            MainHandler.getHandler().removeCallbacks(doubleClickGuidanceHider);
            MainHandler.getHandler().postDelayed(doubleClickGuidanceHider, 15000);
        }
        // The flag is cleared after the first start, so slide-up guidance runs at most once per
        // holder.
        if (showSlideUpGuidance) {
            startSlideGuidance();
            showSlideUpGuidance = false;
        }
    }

    @Override
    public void onSelected(boolean selected) {
        // Any pending selection hider is cleared; a new one is posted with a 5 s delay only when
        // the item becomes selected.
        MainHandler.getHandler().removeCallbacks(selectedHider);
        if (selected) {
            MainHandler.getHandler().postDelayed(selectedHider, 5000);
        }
    }

    /**
     * Cached so that play() starts the player with the last value set.
     */
    private boolean mute;

    @Override
    public void setMute(boolean data) {
        this.mute = data;
        previewLayout.setMute(data);
    }

    @Override
    public void showMoreActions() {
    }

    @Override
    public void pause() {
        // Cancels only the like and double-click hiders; the slide-up and selection hiders stay
        // pending.
        MainHandler.getHandler().removeCallbacks(likeGuidanceHider);
        MainHandler.getHandler().removeCallbacks(doubleClickGuidanceHider);;
        previewLayout.videoPlayer.pause();
    }

    @Override
    public BasePostPreviewLayout getPreviewLayout() {
        return null;
    }

    @Override
    public void bindContent(ContentObject contentObject) {
    }

    @Override
    public View getPlayerView() {
        return null;
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public void seekTo(int position) {
        // ignore
    }

    @Override
    public ProfessionShareHelper createProfessionShareHelper(Context context) {
        final Activity activity = DisplayUtils.getActivity(context);
        ProfessionShareHelper helper = new ProfessionShareHelper(activity);
        helper.panelConfig = helper.buildPanelConfig(1);
        List<ProfessionShareHelper.CustomAction> thirds = null;
        if (FeatureConfig.isFloatWindowEnabled()) {
            thirds = new ArrayList<>();
            // float window entry shown in the share panel
            ProfessionShareHelper.CustomAction action = new ProfessionShareHelper.CustomAction();
            action.key = "floatWindow";
            action.iconName = "icon_smallwindowplayback_outlined";
            action.title = AppContextHolder.getString(R.string.dt_circle_float_window);
            action.onClick = floatAction -> VideoPagerItem.this.handleAction(floatAction);
            thirds.add(action);
        }
        helper.customActions = thirds;
        return helper;
    }

    private boolean hasPendingVideo;
    private String videoUrl;
    private boolean autoPlay;
    private long playTime;

    @Override
    public void bindTrackParams(String url, long playTime, boolean autoPlay) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        hasPendingVideo = true;
        this.videoUrl = url;
        this.autoPlay = autoPlay;
        this.playTime = playTime;
    }

    @Override
    public ContentObject getContent() {
        return contentObject2;
    }

    @Override
    public boolean isPlaying() {
        return previewLayout.videoPlayer.isPlaying();
    }

    /**
     * Passes null for both superclass constructor arguments.
     */
    protected VideoPagerItem() {
        super(null, null);
    }
}
