/*
 * RecyclerView adapter for the post preview pager that also serves as the pager feed context, from
 * which holders read the shared animators, tracking params, collapsed-text maps and player holder.
 * The constructor copies the starting posts into items and builds a default swipe target.
 * onCreateViewHolder picks a holder class from each post's content type, and onBindViewHolder
 * gives the holder swipe params and content. The first attach of the holder at currentPosition
 * plays the zoom-in, or shows it at once, and runs showAnimationEnd. Comment, follow and append
 * updates edit items in place and then refresh the list.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.circle.profession.idl.object.CCCommentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.FetchPostContentResponseObject;
import com.alibaba.android.dingtalk.circle.profession.recommend.IPagerFeedContext;
import com.alibaba.android.dingtalk.circle.profession.recommend.IPagerView;
import com.alibaba.android.dingtalk.circle.profession.viewholder.IPostPreviewAnimator;
import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;
import com.alibaba.android.dingtalk.circle.profession.widget.animator.BasePopLottieAnimator;
import com.alibaba.android.dingtalk.circle.profession.widget.media.IVideoPlayerHolder;
import com.alibaba.android.dingtalk.circle.widget.PlusExpandableTextView;
import com.alibaba.laiwang.photokit.swipe.SwipeObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class PostPreviewAdapter extends RecyclerView.Adapter implements IPagerFeedContext {

    public PostPreviewConfig config;
    public IPagerView pagerView;
    /**
     * Posts shown by the pager; it starts as a copy of the constructor's list, and appendContents
     * can rebuild it.
     */
    public List<ContentObject> items = new ArrayList<>();
    /**
     * The list passed to the constructor, kept as given; appendContents uses it to re-seed items
     * and to drop duplicates.
     */
    public final List<ContentObject> sourceContents;

    /**
     * Handed out through the context getters, so every holder works with the same two maps for
     * expand and collapse state.
     */
    private final Map<Object, Boolean> collapsedStatus = new HashMap<>();
    private final Map<Object, PlusExpandableTextView.CollapsedState> collapsedParams = new HashMap<>();
    public Map<String, String> utParams;
    /**
     * Runs after the first item's zoom animation, or right away without autoplay; may be null.
     */
    public Runnable showAnimationEnd;
    public int key;

    private final PostPreviewState postPreviewState;

    private final IPostPreviewAnimator previewAnimator;
    private final BasePopLottieAnimator likeAnimator;
    private final BasePostPreviewLayout.SwipeListener swipeListener;

    /**
     * activeSwipe is the caller's swipe object, or defaultSwipe when none was given.
     */
    private final SwipeObject activeSwipe, defaultSwipe;

    private final boolean autoPlayFirst;
    /**
     * Set on the first attach of the holder at currentPosition, so the opening animation runs only
     * once.
     */
    private boolean firstShown = false;
    private boolean hasTrackParams;
    private String trackKey;
    private boolean trackFlag;
    private long trackPostId;
    private final int currentPosition;

    public PostPreviewAdapter(Context context,
                              List<ContentObject> contents, SwipeObject swipeObject,
                              BasePostPreviewLayout.SwipeListener swipeListener,
                              IPostPreviewAnimator previewAnimator,
                              boolean autoPlay,
                              int currentPosition) {

        sourceContents = contents;
        this.previewAnimator = previewAnimator;
        autoPlayFirst = autoPlay;
        this.currentPosition = currentPosition;

        postPreviewState = new PostPreviewState();

        // Without a swipe object, the default target is DefaultSwipeSize.SIZE on each side. Its
        // center is at mid-width and one height below the screen bottom: on a 1080x1920 screen
        // with a 200 px height it is at (540, 2120).
        SwipeObject defaultSwipe = new SwipeObject();
        if (swipeObject == null) {
            defaultSwipe.width = DefaultSwipeSize.SIZE;
            defaultSwipe.height = DefaultSwipeSize.SIZE;
        } else {
            defaultSwipe.width = swipeObject.width;
            defaultSwipe.height = swipeObject.height;
        }

        defaultSwipe.centerX = DisplayUtils.getScreenWidth(AppContextHolder.context) / 2.0f;
        defaultSwipe.centerY = DisplayUtils.getScreenHeight(AppContextHolder.context) + defaultSwipe.height;
        this.defaultSwipe = defaultSwipe;

        activeSwipe = (swipeObject == null) ? this.defaultSwipe : swipeObject;
        this.swipeListener = swipeListener;

        items.addAll(contents);

        likeAnimator = BasePopLottieAnimator.create(context);
    }

    /**
     * An empty tkId leaves tracking off; otherwise the values are stored and passed to each holder
     * bound afterwards.
     */
    public void setTrackParams(String tkId, long sourceId, boolean isSpm){
        if(TextUtils.isEmpty(tkId)){
            return;
        }
        hasTrackParams = true;
        trackKey = tkId;
        trackFlag = isSpm;
        trackPostId = sourceId;
    }


    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and posts without detail map to view type 0, which falls to the
        // default branch of onCreateViewHolder.
        ContentObject content = (position >= 0 && position < items.size()) ? items.get(position) : null;
        return (content != null && content.contentDetail != null) ? content.contentDetail.contentType : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PostPreviewViewHolder holder = (PostPreviewViewHolder) viewHolder;
        if (position < 0 || position >= items.size() || holder == null) return;

        // With autoplay, item 0 keeps drag enabled and uses the caller's swipe only when the pager
        // opens on position 0. Every other item has drag disabled and uses the caller's swipe only
        // at currentPosition. For example, with currentPosition 2 and a valid swipe, position 2
        // gets the active swipe and all others get the default.
        boolean hasActiveSwipe = SwipeHelper.isValid(activeSwipe);
        if (autoPlayFirst && position == 0) { // 第一个元素
            holder.setSwipeEnabled(true);
            boolean useActiveSwipe = currentPosition == 0 && hasActiveSwipe;
            holder.initSwipeParams(useActiveSwipe ? activeSwipe : defaultSwipe, swipeListener);
        } else {
            holder.setSwipeEnabled(false);
            holder.initSwipeParams((position == currentPosition && hasActiveSwipe) ? activeSwipe : defaultSwipe, swipeListener);
        }
        holder.bindContentAt(items.get(position), position);
        // Track params are bound after the content, and only once setTrackParams has accepted a
        // key.
        if(hasTrackParams) {
            holder.bindTrackParams(trackKey, trackPostId, trackFlag);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Content types 10004, 10005 and 10010 get their own holders; any other type gets a video
        // holder, whose class depends on the video pager feature flag.
        switch (viewType) {
            case 10004:
                return RecommendUserPagerHolder.create(viewGroup, this);
            case 10005:
                return new LivePostViewHolder(viewGroup, this);
            case 10010:
                return PhotoAdsViewHolder.create(viewGroup, this);
            default:
                if (FeatureConfig.isVideoPagerEnabled()) {
                    return new VideoPostPager(viewGroup, this);
                } else {
                    FeatureConfig.reportLegacyPager();
                    return VideoPagerViewHolder.create(viewGroup, this);
                }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        PostPreviewViewHolder postPreviewViewHolder = (PostPreviewViewHolder) holder;
        if (postPreviewViewHolder != null) {
            // Only the holder at currentPosition, on its first attach, gets the opening animation;
            // every other attach shows the holder immediately.
            if (postPreviewViewHolder.getAdapterPosition() == currentPosition && !firstShown) {

                if (autoPlayFirst) {
                    if (postPreviewViewHolder != null) {
                        postPreviewViewHolder.playZoomAnimationThenExecute(showAnimationEnd, false, pagerView.getZoomShowDuration());
                    }
                } else {
                    postPreviewViewHolder.showWithoutAnimation();
                    if (showAnimationEnd != null) {
                        showAnimationEnd.run();
                    }
                }
                firstShown = true;
            } else {
                postPreviewViewHolder.showWithoutAnimation();
            }
        }
    }

    public void onCommentAdded(CCCommentObject comment, PostPreviewViewHolder holder) {
        if (comment == null) return;

        boolean update = false;
        // Only the first post with the comment's post id gets its count raised. If the given
        // holder shows that post, only that holder is rebound; otherwise the whole list is
        // refreshed.
        for (int i = 0; i < items.size(); i++) {
            ContentObject item = items.get(i);
            if (item != null && item.postId == comment.postId) {
                item.commentsCount++;
                update = true;
                break;
            }
        }

        if (update) {
            if (holder != null) {
                if (holder.getContent() != null && holder.getContent().postId == comment.postId) {
                    holder.bindContent(holder.getContent());
                } else {
                    notifyDataSetChanged();
                }
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public void onCommentRemoved(CCCommentObject comment) {
        if (comment == null) return;

        boolean update = false;
        // Lowers the count of the first matching post only; the list is refreshed only when a post
        // matched.
        for (int i = 0; i < items.size(); i++) {
            ContentObject item = items.get(i);
            if (item != null && item.postId == comment.postId) {
                item.commentsCount--;
                update = true;
                break;
            }
        }

        if (update) notifyDataSetChanged();
    }

    public void updateFollowState(long authorId, boolean beenFollowed) {
        boolean update = false;
        // Every post by that author is updated, not just the first, since one author can have
        // several posts in the list.
        for (int i = 0; i < items.size(); i++) {
            ContentObject item = items.get(i);
            if (item != null && item.author != null && item.author.uid == authorId) {
                item.author.beenFollowed = beenFollowed;
                update = true;
            }
        }

        if (update) notifyDataSetChanged();
    }

    public void appendContents(FetchPostContentResponseObject response, boolean clear, boolean appendSourceData) {
        // When clear is false, items are rebuilt and re-seeded from sourceContents if
        // appendSourceData is set; when clear is true, the fetched posts are added after the
        // current items.
        if (!clear) {
            items.clear();
            if (appendSourceData && sourceContents != null) {
                items.addAll(sourceContents);
            }
        }

        // A missing or empty response still refreshes the list, so a rebuild made above is shown.
        if (response == null|| response.contents == null || response.contents.isEmpty()) {
            notifyDataSetChanged();
            return;
        }

        // Drop fetched posts that are already part of the source contents
        if (appendSourceData && !CollectionUtils.isEmpty(sourceContents)) {
            // Removes from the response's own list every post whose id is already in
            // sourceContents, stepping i back after each removal so the next element is not
            // skipped. With source ids {1,2} and fetched ids {2,3,1}, only 3 is appended. Null
            // entries never match and are kept.
            for (int i = 0; i < response.contents.size(); i++) {
                boolean found = false;
                if (response.contents.get(i) != null) {
                    long remotePostId = response.contents.get(i).postId;
                    for (int j = 0; j < sourceContents.size(); j++) {
                        ContentObject contentObject = sourceContents.get(j);
                        if (contentObject != null && contentObject.postId == remotePostId) {
                            found = true;
                            break;
                        }
                    }
                }

                if (found) {
                    response.contents.remove(i);
                    i--;
                }
            }
        }

        items.addAll(response.contents);

        notifyDataSetChanged();
    }

    @Override
    public IPostPreviewAnimator getPostPreviewAnimator() {
        return previewAnimator;
    }

    @Override
    public Map<Object, Boolean> getCollapsedStatus() {
        return collapsedStatus;
    }

    @Override
    public Map<Object, PlusExpandableTextView.CollapsedState> getCollapsedParams() {
        return collapsedParams;
    }

    @Override
    public BasePopLottieAnimator getLikeAnimator() {
        return likeAnimator;
    }

    @Override
    public Map<String, String> getUtParams() {
        return utParams;
    }

    @Override
    public int getKey() {
        return key;
    }

    @Override
    public void slideToNextPage() {
        if (pagerView != null) {
            pagerView.slideToNextPage();
        }
    }

    @Override
    public IVideoPlayerHolder getVideoPlayerHolder() {
        // Null until a config is set; the live holder passes this value straight to its layout.
        if (config == null) {
            return null;
        }
        return config.videoPlayerHolder;
    }

    @Override
    public boolean isImmersiveActionBar() {
        // Both config flags read false until a config is set.
        return config != null && config.immersiveActionBar;
    }

    @Override
    public boolean isFloatPlayDisabled() {
        return config != null && config.floatPlayDisabled;
    }

    @Override
    public void requestDeleteCurrentItem(PostPreviewViewHolder holder) {
        if (pagerView != null) {
            pagerView.requestDeleteCurrentItem(holder);
        }
    }
}
