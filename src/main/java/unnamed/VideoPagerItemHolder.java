/*
 * Shows one video post as a pager page and leaves the video view itself to subclasses through
 * createContentView. The constructor inflates a shared layout, wires the bottom text widgets, the
 * action column (like, follow, share), the seek bar and the ads strip, sets the content margin,
 * and inserts the subclass view first in the content container. bindContentAt stores the content
 * and position; bindContent then pushes the content into the bottom widgets (unless hidden) and
 * the action column, and the ads strip is shown or hidden separately. onSelected posts timed work
 * to the main handler: an ads refresh after 5 s and like guidance after 15 s, plus one slide-up
 * guidance. Swipe progress reaches onSwipeBackground through VideoSwipeListener, and destroy
 * cancels both timers and releases the share helper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentPendantObject;
import com.alibaba.android.dingtalk.circle.profession.recommend.BottomWidgetsLayout;
import com.alibaba.android.dingtalk.circle.profession.recommend.IPagerFeedContext;
import com.alibaba.android.dingtalk.circle.profession.recommend.MultiAdsLayout;
import com.alibaba.android.dingtalk.circle.profession.recommend.PostActionView;
import com.alibaba.android.dingtalk.circle.profession.share.IProfessionShareHelperCreator;
import com.alibaba.android.dingtalk.circle.profession.share.ProfessionShareHelper;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.IPostActionCallback;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.IUserActionCallback;
import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;
import com.alibaba.android.dingtalk.circle.profession.widget.VideoPagerSeekBarContainer;
import com.alibaba.android.dingtalkbase.widgets.ExpandableTextView;
import com.alibaba.laiwang.photokit.swipe.SwipeObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class VideoPagerItemHolder extends PostPreviewViewHolder implements IProfessionShareHelperCreator {

    /**
     * 75 dp converted to pixels once, when the class loads, using the application context; it is
     * the content container's bottom margin unless the action bar is immersive.
     */
    private static final int BOTTOM_MARGIN = DisplayUtils.dp2px(AppContextHolder.context, 75f);
    protected final IPagerFeedContext pagerContext;
    protected ViewGroup contentContainer;
    protected BottomWidgetsLayout bottomWidgets;
    protected ContentObject contentObject;
    protected int position;
    protected PostActionView postActionView;
    protected VideoPagerSeekBarContainer seekBarContainer;
    private ProfessionShareHelper shareHelper;
    private MultiAdsLayout adsLayout;
    /**
     * Set by onPreviewSelected; while true, bindContent hides the bottom widgets instead of
     * binding them.
     */
    private boolean hidden;
    private View fullBgAlphaView;
    private View gradientView;
    /**
     * Null means not yet decided; both guidance flags are resolved on the first selection and
     * cached, so the preference and the animator are consulted only once per holder.
     */
    private Boolean likeGuidance = null;
    private Boolean slideUpGuidance = null;
    /**
     * Kept as one Runnable instance so the exact object posted in onSelected can be removed again
     * there and in destroy.
     */
    private final Runnable likeGuidanceRunnable = this::dismissLikeGuidance;

    public VideoPagerItemHolder(ViewGroup container, IPagerFeedContext pagerContext) {
        // Inflated with attachToRoot false, so the view is not added to the container here.
        super(LayoutInflater.from(container.getContext())
                             .inflate(R.layout.item_video_pager_layout_v2, container, false), pagerContext);
        this.pagerContext = pagerContext;
        bottomWidgets = this.itemView.findViewById(R.id.view_video_bottom_widget_layout);
        // Each page starts from the collapsed state and parameters held by the pager context.
        bottomWidgets.updateCollapsedState(pagerContext.getCollapsedStatus(), pagerContext.getCollapsedParams());
        bottomWidgets.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {

            }

            @Override
            public void onExpandButtonVisibilityUpdate(boolean visible, int orientation) {

            }

            @Override
            public void onExpandStart(TextView textView, boolean isExpandOrCollapseAction) {
                // The field is read when the callback fires, after the constructor has assigned it
                // below; the dimming view is hidden during an expand or collapse action and shown
                // otherwise.
                fullBgAlphaView.setVisibility(isExpandOrCollapseAction ? View.GONE : View.VISIBLE);
            }
        });
        // The summary click handler is attached only when the feature flag is on; otherwise
        // summary taps never reach onSummaryClick.
        if (FeatureConfig.isSummaryClickEnabled()) {
            bottomWidgets.setSummaryClickListener(this::onSummaryClick);
        }
        fullBgAlphaView = itemView.findViewById(R.id.v_full_bg_alpha);
        gradientView = itemView.findViewById(R.id.v_bg_gradient);
        adsLayout = itemView.findViewById(R.id.mal_multi_ads_layout);
        postActionView = itemView.findViewById(R.id.item_video_post_action_layout);
        postActionView.setFollowActionCallback(followCallback);
        // One share helper is built per holder, handed to the action view, and released in
        // destroy.
        shareHelper = createProfessionShareHelper(postActionView.getContext());
        postActionView.setProfessionShareHelper(shareHelper);
        postActionView.setShowSharePanel(true);
        postActionView.setLikeAnimator(likeAnimator);
        postActionView.setLikeActionCallback(new IPostActionCallback() {
            @Override
            public void onLikeAction(boolean like, MotionEvent e) {
                if (like) {
                    playLikeAnimation(e);
                    PageNameUtils.onLikeClicked();
                }
                // Both like and unlike are tracked as clicks, but only a like plays the animation
                // and updates PageNameUtils.
                String clickId = like ? "like" : "unlike";
                UtTracker.getInstance().trackClick(clickId, "kankan.videoBrowserWithRecommend", null);
            }

            @Override
            public void onLikeActionConfirmed(boolean startLike, boolean success, boolean like) {
                // The count changes only for a successful like or unlike that was started here. An
                // unlike lowers it, so the count is clamped at zero. For example, an unlike at
                // 0 gives -1, which becomes 0.
                if (startLike && success && contentObject != null) {
                    // success is already known to be true here, so hasLiked equals like.
                    boolean hasLiked = success && like;
                    if (hasLiked) {
                        contentObject.likedCount++;
                    } else {
                        contentObject.likedCount--;
                    }
                    if (contentObject.likedCount < 0) {
                        contentObject.likedCount = 0;
                    }
                    contentObject.hasLiked = hasLiked;
                    BottomWidgetsLayout widgetsLayout = bottomWidgets;
                    // After a confirmed like, the bottom widgets also refresh the author's follow
                    // state, if both the widgets and the author exist.
                    if (widgetsLayout != null && contentObject.author != null) {
                        widgetsLayout.setUserFollowState(contentObject.author.beenFollowed);
                    }
                }
            }
        });
        postActionView.setImmersiveActionBar(this.pagerContext.isImmersiveActionBar());
        initSeekBarContainer();

        contentContainer = itemView.findViewById(R.id.content);
        ViewGroup.LayoutParams contentLayout = contentContainer.getLayoutParams();
        // Parameters that cannot carry margins are replaced with new MATCH_PARENT margin
        // parameters, so any size set in the layout file is dropped in that case.
        if (!(contentLayout instanceof ViewGroup.MarginLayoutParams)) {
            contentLayout = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ((ViewGroup.MarginLayoutParams) contentLayout).bottomMargin = this.pagerContext.isImmersiveActionBar() ? 0 : BOTTOM_MARGIN;
        contentContainer.setLayoutParams(contentLayout);
        View contentView = createContentView(contentContainer);
        // A view that already has a parent cannot be added again, so it is first detached when it
        // already sits in this container; index 0 puts it below the overlays in drawing order.
        if (contentView.getParent() == contentContainer) {
            contentContainer.removeView(contentView);
        }
        contentContainer.addView(contentView, 0);
    }

    /**
     * Runs 15 s after a selection while guidance is pending: it starts the like guidance once,
     * then stores false in both the preference and the field, so later selections and holders skip
     * it.
     */
    private void dismissLikeGuidance() {
        if (likeGuidance) {
            startLikeGuidance();
            PrefUtils2.putBoolean("circle_pref_key_like_double_click_guidance", false);
            likeGuidance = false;
        }
    }

    public abstract View createContentView(ViewGroup container);

    /**
     * Ignores follow events for any user other than the current post's author; on a match it
     * records the new follow state and rebinds the action column.
     */
    private final IUserActionCallback followCallback = new IUserActionCallback() {
        @Override
        public void onFollowAction(long uid, String actionType, boolean follow) {
            if (contentObject == null || contentObject.author == null || uid != contentObject.author.uid) {
                return;
            }
            contentObject.author.beenFollowed = follow;
            postActionView.bindContent(contentObject);
        }
    };

    /**
     * Subclasses return false to turn off the double-tap like guidance regardless of the stored
     * preference.
     */
    protected boolean shouldShowLikeGuidance() {
        return true;
    }

    private void onSummaryClick(View view) {
        // When the action view reports that the comment panel did not open, the onReset hook runs
        // instead.
        if (postActionView != null && !postActionView.openComment()) {
            onReset();
        }
    }


    protected void onReset() {

    }

    protected void initSeekBarContainer() {
        seekBarContainer = itemView.findViewById(R.id.view_video_action_layout);
        seekBarContainer.setSeekBarVisible(false);
    }

    @Override
    public void showMoreActions() {
        if (postActionView != null) {
            postActionView.share();
        }
    }

    /**
     * Starts from a copy of utParams and adds post_id and kwid, both set to the post id, plus
     * indexid for the page position; for example, post 42 at position 3 gives "42", "42" and "3".
     */
    private Map<String, String> buildTrackParams() {
        Map<String, String> params = new HashMap<>(10);
        if (utParams != null) {
            params.putAll(utParams);
        }
        if (contentObject != null) {
            params.put("post_id", String.valueOf(contentObject.postId));
            params.put("kwid", String.valueOf(contentObject.postId));
        }
        params.put("indexid", String.valueOf(position));
        return params;
    }

    @Override
    public void initSwipeParams(SwipeObject swipeObject, BasePostPreviewLayout.SwipeListener externalListener) {
        // The external listener is wrapped so that this holder reacts to each background update
        // before that listener does.
        super.initSwipeParams(swipeObject, new VideoSwipeListener(this, externalListener));
    }

    protected void onSwipeBackground(float alpha) {
        // Above 0.1 the overlays hide: alpha 0.5 hides them, while 0.05 keeps them shown. Ads
        // become GONE rather than INVISIBLE, and they come back only if the post has ads.
        if (Float.compare(alpha, 0.1f) > 0) {
            postActionView.setVisibility(View.INVISIBLE);
            bottomWidgets.setVisibility(View.INVISIBLE);
            gradientView.setVisibility(View.INVISIBLE);
            adsLayout.setVisibility(View.GONE);
        } else {
            postActionView.setVisibility(View.VISIBLE);
            bottomWidgets.setVisibility(View.VISIBLE);
            gradientView.setVisibility(View.VISIBLE);
            if (hasAds()) {
                adsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean hasAds() {
        return contentObject != null && !CollectionUtils.isEmpty(contentObject.adsModel);
    }

    @Override
    public void bindContentAt(ContentObject content, int position) {
        // The position is stored first because the ad tracking parameters built during the ads
        // refresh read it.
        this.position = position;
        contentObject = content;
        bindContent(content);
        onPreviewVisibility(false);
    }

    @Override
    public ContentObject getContent() {
        return contentObject;
    }

    public final boolean isHidden() {
        return hidden;
    }


    @Override
    public void onPreviewSelected(boolean isHidden) {
        // A repeated call with an unchanged hidden state returns without rebinding.
        if (hidden == isHidden) {
            return;
        }
        hidden = isHidden;
        bindContent(contentObject);
    }

    @Override
    public final void onPreviewVisibility(boolean visible) {
        // Whether the ads strip shows depends only on the post having ads; when it does, the ads
        // are bound with the current tracking parameters.
        if (contentObject != null && !CollectionUtils.isEmpty(contentObject.adsModel)) {
            adsLayout.setVisibility(View.VISIBLE);
            adsLayout.bindAds(contentObject, buildTrackParams());
        } else {
            adsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void bindContent(ContentObject content) {
        if (bottomWidgets != null) {
            // The visible branch shows the widgets again and rebinds the content.
            if (hidden) {
                bottomWidgets.setVisibility(View.GONE);
            } else {
                bottomWidgets.setVisibility(View.VISIBLE);
                bottomWidgets.setUtParams(utParams);
                bottomWidgets.bindContent(content);
            }
        }
        if (postActionView != null) {
            postActionView.bindContent(content);
        }
    }

    @Override
    public void onSelected(boolean selected) {
        // The pending refresh is always removed first, so repeated selections never stack
        // refreshes and a deselected page gets none.
        MainHandler.getHandler().removeCallbacks(adsRefreshRunnable);
        if (selected) {
            MainHandler.getHandler().postDelayed(adsRefreshRunnable, 5000L);
            if (slideUpGuidance == null) {
                slideUpGuidance = previewAnimator.shouldShowSlideUpGuidance();
            }

            // The preference defaults to true, so guidance is pending until dismissLikeGuidance
            // stores false.
            if (likeGuidance == null) {
                likeGuidance = shouldShowLikeGuidance() &&
                        PrefUtils2.getBoolean("circle_pref_key_like_double_click_guidance", true);
            }

            if (likeGuidance) {
                // Removing before posting restarts the 15 s countdown on each selection instead of
                // queuing duplicates.
                MainHandler.getHandler().removeCallbacks(likeGuidanceRunnable);
                MainHandler.getHandler().postDelayed(likeGuidanceRunnable, 15000L);
            }

            if (slideUpGuidance) {
                startSlideGuidance();
                // Cleared after one run, so the slide-up guidance plays at most once per holder.
                slideUpGuidance = false;
            }
        } else {
            if (null != contentObject && !CollectionUtils.isEmpty(contentObject.adsModel)) {
                // On deselection, each non-null ad's exposed flag is reset to false, so it starts
                // false on the next selection.
                for (ContentPendantObject object : contentObject.adsModel) {
                    if (object != null) {
                        object.exposed = false;
                    }
                }
            }
        }
        if (postActionView != null) {
            // The follow-loading state tracks selection: on while selected, off otherwise.
            postActionView.setFollowLoading(selected);
        }
    }

    private final Runnable adsRefreshRunnable = new Runnable() {
        public void run() {
            // Fires 5 s after selection; if the post still has ads by then, all of them are marked
            // loaded.
            if (hasAds()) {
                adsLayout.markAllAdsLoaded();
            }
        }
    };

    /**
     * Returning null or an empty list keeps the share helper's own default items.
     */
    protected List<ProfessionShareHelper.ShareItem> getShareItems() {
        return null;
    }

    @Override
    public ProfessionShareHelper createProfessionShareHelper(Context context) {
        Activity activity = DisplayUtils.getActivity(context);
        ProfessionShareHelper helper = new ProfessionShareHelper(activity);
        helper.options = helper.createOptions(1);
        List<ProfessionShareHelper.ShareItem> shareItems = getShareItems();
        if (!CollectionUtils.isEmpty(shareItems)) {
            helper.shareItems = shareItems;
        }
        return helper;
    }

    @Override
    public void destroy() {
        // Cancels both timed callbacks so neither runs after the holder is destroyed.
        MainHandler.getHandler().removeCallbacks(likeGuidanceRunnable);
        MainHandler.getHandler().removeCallbacks(adsRefreshRunnable);
        if (shareHelper != null) {
            shareHelper.release();
        }
    }

}
