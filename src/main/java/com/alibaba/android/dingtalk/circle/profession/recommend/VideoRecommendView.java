/*
 * Pages through a vertical list of previewable posts one full screen at a time, playing the media
 * of whichever page the snap helper settles on. bindPosts keeps the previewable contents from a
 * data source, finds the entry post and hands a config to setup. setup builds the adapter, layout
 * manager, snap helper, scroll listener and presenter, so presenter-dependent calls must come
 * after it. Scroll-idle, snap and data-arrival events all funnel into selectPage, which swaps
 * currentHolder, plays it, loads ads, preloads later videos, tracks and broadcasts. beginSwipe and
 * endSwipe suspend playback around a swipe-to-close gesture, and local broadcasts announce page
 * shown, selected and finishing.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.circle.profession.BaseCircleActivity;
import com.alibaba.android.dingtalk.circle.profession.data.CircleThdPostsDataProvider;
import com.alibaba.android.dingtalk.circle.profession.data.PostsPreviewDataBridgeManager;
import com.alibaba.android.dingtalk.circle.profession.data.VideoPreDownloadConfig;
import com.alibaba.android.dingtalk.circle.profession.idl.object.CCCommentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentPendantObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.FetchPostContentResponseObject;
import com.alibaba.android.dingtalk.circle.profession.viewholder.IPostPreviewAnimator;
import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;
import com.alibaba.android.dingtalk.circle.widget.CirclePagerSnapHelper;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.laiwang.photokit.swipe.SwipeObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.CircleUpdateListener;
import unnamed.CircleUpdateMonitor;
import unnamed.DisplayUtils;
import unnamed.ErrorReporter;
import unnamed.FeatureConfig;
import unnamed.ForecastUpdateEvent;
import unnamed.MainHandler;
import unnamed.MuteStateManager;
import unnamed.PageNameUtils;
import unnamed.PageTrackerConfig;
import unnamed.PostPreviewAdapter;
import unnamed.PostPreviewConfig;
import unnamed.PostPreviewState;
import unnamed.PostPreviewViewHolder;
import unnamed.UtTracker;

public class VideoRecommendView extends RecyclerView implements VideoPagerFeedPresenter.IVideoPostView,
        BasePostPreviewLayout.SwipeListener {
    /**
     * Local broadcast actions: PAGE_SHOW is sent by notifyPageShown, PAGE_SELECTED by selectPage
     * and PAGE_FINISHING by playZoomOut. The extras below carry the post id, a mini copy of the
     * post and fromPageKey.
     */
    public static final String ACTION_PAGE_SELECTED = "circle_action_video_recommend_page_selected";
    public static final String ACTION_PAGE_SHOW = "circle_action_video_recommend_page_show";
    public static final String ACTION_PAGE_FINISHING = "circle_action_video_recommend_page_finishing";
    public static final String EXTRA_POST_ID = "extra_post_id";
    public static final String EXTRA_POST_OBJECT = "extra_post_object";
    public static final String EXTRA_FROM_PAGE_KEY = "extra_from_page_key";

    /**
     * Group-subscribe tracking values copied from the data source in bindPosts. setup and
     * selectPage pass them on to the adapter and to each newly selected holder; groupSubscribeUid
     * stays -1 when setup is called without bindPosts.
     */
    boolean fromGroupSubscribe;
    String groupSubscribeCid;
    long groupSubscribeUid = -1;
    boolean groupSubscribed;

    PostPreviewConfig pagerData;
    List<ContentObject> posts;
    /**
     * Set by dispatchTouchEvent: false on ACTION_DOWN, true once the finger has travelled beyond
     * touchSlop, and true again on up or cancel.
     */
    boolean touchMoved;

    private int key;
    PostPreviewAdapter adapter;

    /**
     * Holder of the selected page. Only selectPage replaces it, and play, pause, mute and
     * clear-screen calls all act on it.
     */
    PostPreviewViewHolder currentHolder;

    /**
     * Stays false until showPostContent appends contents with load false; until then loadAds skips
     * the page at index 0.
     */
    private boolean loadPending;

    private boolean clearScreen;

    private boolean suspended;
    private boolean resumePlayback = true;

    /**
     * Playback position taken from config.position. selectPage applies it once with seekTo when
     * page 0 is first selected, then resets it to -1.
     */
    private int pendingSeekPosition = -1;

    /**
     * Time between the two latest page selections, in ms. A value of -1 means nothing has been
     * selected yet, so the first selection leaves viewInterval at 0 and reportSlide omits
     * "interval".
     */
    private long lastSelectTime = -1;
    private long viewInterval;

    private IPostPreviewAnimator previewAnimator;

    /**
     * Set in setup as the inverse of config.muted; gates presenter.loadMore and the initial
     * presenter.load in notifyPageShown.
     */
    private boolean loadMoreEnabled = true;

    private VideoPagerFeedPresenter presenter;

    private String detailQueryInfo;

    boolean scrollIdle = true;
    private int touchSlop;
    private float touchDownX;
    private float touchDownY;
    private boolean touchEventEnabled = true;
    /**
     * Starts from the shared MuteStateManager state at construction. setMuted changes it, and
     * playCurrent applies it to every holder it starts.
     */
    private boolean mute = MuteStateManager.getInstance().muted;
    private SwipeObject swipeObject;

    /**
     * Reads the global mute state, not this instance's mute field.
     */
    public static boolean isMuteEnabled() {
        return MuteStateManager.getInstance().muted;
    }

    public VideoRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private CirclePagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;

    public void setTouchEventEnabled(boolean enabled) {
        this.touchEventEnabled = enabled;
    }

    /**
     * When touch is disabled, returning false keeps the whole gesture from this view and its
     * children. On MOVE, downX and downY hold the current point, and squared distances are
     * compared to avoid a square root. With a slop of 8, a move of (5,5) gives 50 ≤ 64 and is not
     * a move, while (6,6) gives 72 > 64 and is.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!touchEventEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMoved = false;
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                touchMoved = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchMoved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                final float downX = ev.getX();
                final float downY = ev.getY();
                final int xDiff = (int) (downX - touchDownX);
                final int yDiff = (int) (downY - touchDownY);
                touchMoved = xDiff * xDiff + yDiff * yDiff > touchSlop * touchSlop;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // Touch events are left to an inner view that can scroll vertically.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Becomes true only on a MOVE whose total downward distance from the down point exceeds
        // touchSlop.
        boolean isTouchingOnTitle = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                mInitialTouchY = (int) (ev.getY() + 0.5f);
                break;
            case MotionEvent.ACTION_MOVE:
                int totalDy = (int) (ev.getY() + 0.5f) - mInitialTouchY;
                if (Math.abs(totalDy) > touchSlop && totalDy > 0) { // 向下滚动
                    isTouchingOnTitle = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                mInitialTouchY = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                mInitialTouchY = 0;
                break;
        }
        // 第一条完全可见时不拦截向下拖动
        if (isTouchingOnTitle &&
                (layoutManager != null &&
                        layoutManager.findFirstCompletelyVisibleItemPosition() == 0)) {
            return false;
        }

        // Walks down the view tree under the touch point. At each level it picks the topmost
        // child, scanning from the last drawn, whose bounds shifted by its translation contain the
        // point. The walk stops with a non-null child as soon as a view can scroll vertically
        // either way, and that makes this method return false so the inner view keeps the gesture.
        View child = findChildViewUnder(ev.getX(), ev.getY());
        float x = ev.getX(), y = ev.getY();
        while (child != null) {
            if (child.canScrollVertically(1) || child.canScrollVertically(-1)) {
                break;
            }
            if (child instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) child;
                int count = parent.getChildCount();
                child = null;
                for (int i = count - 1; i >= 0; i--) {
                    View view = parent.getChildAt(i);
                    final float translationX = view.getTranslationX();
                    final float translationY = view.getTranslationY();
                    if (x >= view.getLeft() + translationX &&
                            x <= view.getRight() + translationX &&
                            y >= view.getTop() + translationY &&
                            y <= view.getBottom() + translationY) {
                        child = view;
                        break;
                    }
                }
                if (child != null) {
                    // getX and getY include left/top plus translation, so subtracting them turns
                    // the point into the chosen child's own coordinates for the next level.
                    x -= child.getX();
                    y -= child.getY();
                    continue;
                }
            }
            // Reached for a non-scrollable leaf or when no child contains the point; child becomes
            // null so normal RecyclerView interception applies.
            child = null;
            break;
        }
        if (child != null) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * The key reaches the adapter only through setup and is the cache key used with
     * CircleThdPostsDataProvider, so it should be set before setup runs.
     */
    public void setKey(int key) {
        this.key = key;
    }

    /**
     * Returns without effect when configBuilder is null. It keeps the previewable contents in
     * their order and closes the page through onSwipeClose when none remain. The entry index is
     * that of the first post whose postId equals entryPostId. If none matches, it stays 0 and
     * getSwipeObject receives a null selected post.
     */
    public final void bindPosts(PostsPreviewDataBridgeManager.IDataBridge dataSource,
                         long entryPostId, PostPreviewConfig.Builder configBuilder) {
        if (configBuilder == null) {
            return;
        }

        List<ContentObject> items = dataSource.getContentObjects();
        List<ContentObject> contents = new ArrayList<>();

        for (ContentObject content : items) {
            if (PostPreviewState.isPreviewable(content)) {
                contents.add(content);
            }
        }

        if (CollectionUtils.isEmpty(contents)) {
            onSwipeClose();
            return;
        }

        ContentObject selectedContent = null;

        int entryIndex = 0;

        for (int i = 0, size = contents.size(); i < size; i++) {
            ContentObject content = contents.get(i);
            if (content.postId == entryPostId) {
                selectedContent = content;
                entryIndex = i;
                break;
            }
        }

        // These must be set before setup, which reads fromGroupSubscribe to decide whether the
        // adapter gets track params.
        fromGroupSubscribe = dataSource.isFromGroupSubscribe();
        groupSubscribeCid = dataSource.getGroupSubscribeCid();
        groupSubscribed = dataSource.hasGroupSubscribed();
        groupSubscribeUid = dataSource.getGroupSubscribeUid();

        configBuilder.setContents(contents)
                .setSwipeObject(dataSource.getSwipeObject(selectedContent, 0))
                .setPosition(entryIndex);

        setup(configBuilder.config);

        // presenter is created inside setup, so this assignment only works after setup has run.
        presenter.dataBridge = dataSource;
    }

    /**
     * Throws RuntimeException when config is null, its contents are empty or the first content is
     * null. Each call creates a new adapter, layout manager, snap helper and presenter.
     */
    public void setup(PostPreviewConfig config) {
        if (config == null || CollectionUtils.isEmpty(config.contents) || config.contents.get(0) == null) {
            throw new RuntimeException("empty post list");
        }
        pagerData = config;
        swipeObject = config.swipeObject;
        pendingSeekPosition = config.position;
        previewAnimator = config.previewAnimator;
        loadMoreEnabled = !config.muted;
        fromPageKey = config.fromPageKey;

        adapter = new PostPreviewAdapter(getContext(), config.contents,
                config.swipeObject, this, previewAnimator, config.autoPlay, config.firstIndex);

        if (fromGroupSubscribe) {
            adapter.setTrackParams(groupSubscribeCid, groupSubscribeUid, groupSubscribed);
        }

        // Callbacks that let holders drive the pager. slideToNextPage smooth-scrolls one page when
        // another exists. requestDeleteCurrentItem drops the post from posts and from the
        // adapter's items. getZoomShowDuration returns pagerData.pageCount, or -1 before setup.
        adapter.pagerView = new IPagerView() {
            @Override
            public final void slideToNextPage() {
                // getCurrentItem returns -1 when nothing is snapped, which makes nextItem 0.
                final int nextItem = getCurrentItem() + 1;

                if (adapter != null && nextItem < adapter.getItemCount()) {
                    VideoRecommendView.this.smoothScrollToPosition(nextItem);
                }
            }

            @Override
            public final void requestDeleteCurrentItem(PostPreviewViewHolder holder) {
                if (holder != null && holder.getContent() != null) {
                    ContentObject item = holder.getContent();

                    // posts and the adapter's items are removed from separately; the adapter is
                    // refreshed only if its own list actually held the item.
                    posts.remove(item);

                    PostPreviewAdapter currentAdapter = adapter;
                    if (currentAdapter.items.remove(item)) {
                        currentAdapter.notifyDataSetChanged();
                    }

                    // Deferred with post so selection runs after the data change is laid out and
                    // findViewHolderForAdapterPosition can find the holder now at that position.
                    post(() -> selectPage(getCurrentItem()));
                }
            }

            @Override
            public int getZoomShowDuration() {
                if (null == VideoRecommendView.this.pagerData) {
                    return -1;
                }
                return VideoRecommendView.this.pagerData.pageCount;
            }

        };

        adapter.config = config;
        adapter.key = this.key;
        // The adapter calls notifyPageShown once its opening animation ends; that call starts the
        // refresh and feed loading.
        adapter.showAnimationEnd = this::notifyPageShown;
        setAdapter(adapter);

        layoutManager = new LinearLayoutManager(getContext(), getLayoutOrientation(), false);
        setLayoutManager(layoutManager);
        setNestedScrollingEnabled(false);
        setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        snapHelper = new CirclePagerSnapHelper();
        // A RecyclerView accepts only one OnFlingListener, and SnapHelper.attachToRecyclerView
        // throws when one is already set, so any existing one is cleared first. Failures are
        // reported and not rethrown.
        try {
            if (getOnFlingListener() != null) {
                setOnFlingListener(null);
            }
            snapHelper.attachToRecyclerView(this);
        } catch (Exception e) {
            ErrorReporter.report("VideoPostActivity set snap helper", e.getMessage(), e.toString());
            e.printStackTrace();
        }

        // The snap helper hands reportSlide the page index it settles on.
        snapHelper.pageListener = this::reportSlide;

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling goes idle, the snapped page is selected. Settling on the
                // second-to-last item requests more; with 10 items, index 8 triggers loadMore.
                // Pending guidance animations are also cancelled.
                scrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE;

                // 滚动静止时，开始加载媒体对象
                if (scrollIdle) {
                    final int index = getCurrentItem();
                    selectPage(index);

                    if (loadMoreEnabled && index == adapter.getItemCount() - 2) {
                        presenter.loadMore();
                    }

                    if (VideoRecommendView.this.previewAnimator != null) {
                        VideoRecommendView.this.previewAnimator.cancelGuidanceAnimations();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });

        // 滚到指定条目上
        if (config.firstIndex > 0 && config.firstIndex < adapter.getItemCount()) {
            scrollToPosition(config.firstIndex);
        }

        // Deferred until after the first layout pass, when holders exist for selectPage to find.
        post(this::selectCurrentItemOnLayout);
        // posts refers to config.contents itself, so the first-post flags set below change that
        // shared list's element.
        posts = config.contents;

        ContentObject firstPost = posts.get(0);
        // 首条帖子不显示关注、头像不可点击
        firstPost.customShowFollow = false;
        firstPost.avatarClickable = false;
        if (firstPost.recommendReason != null) {
            firstPost.recommendReason.textSize = 14;
        }

        // The presenter is built last, from the first post and the config; detailQueryInfo is
        // copied because setDetailQueryInfo may have been called before any presenter existed.
        presenter = new VideoPagerFeedPresenter(this, firstPost, config);
        presenter.detailQueryInfo = detailQueryInfo;
        // When tracking params were given, a request id is ensured and written under "req" into
        // the same map object the adapter then holds, so both see the value.
        if (utParams != null) {
            if (presenter.requestId == null) {
                presenter.requestId = UtTracker.getInstance().createRequestId();
            }
            utParams.put("req", presenter.requestId);
            adapter.utParams = utParams;
        }
    }

    /**
     * When the activity is still valid, the first post is refetched with a RefreshedPostListener
     * bound to the presenter. If loading more is enabled, the first feed page is loaded with a
     * request id ensured. ACTION_PAGE_SHOW is broadcast in every case, with the post id only when
     * a first post exists.
     */
    private void notifyPageShown() {
        if (!CollectionUtils.isEmpty(posts) && posts.get(0) != null) {
            if (isActive()) {
                VideoPagerFeedPresenter.fetchVideoPost(posts.get(0).postId, posts.get(0).token, new VideoPagerFeedPresenter.RefreshedPostListener(presenter));
                if (loadMoreEnabled) {
                    if (presenter.requestId == null) {
                        presenter.requestId = UtTracker.getInstance().createRequestId();
                    }
                    presenter.load(false);
                }
            }
        }

        Intent intent = new Intent();
        intent.setAction(ACTION_PAGE_SHOW);
        intent.putExtra(EXTRA_FROM_PAGE_KEY, fromPageKey);
        if (!CollectionUtils.isEmpty(posts) && posts.get(0) != null) {
            intent.putExtra(EXTRA_POST_ID, posts.get(0).postId);
        }
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void selectCurrentItemOnLayout() {
        selectPage(getCurrentItem());
    }

    /**
     * Requests more when the snap helper reports an index at or past the item count. selectPage
     * then ignores that out-of-range index. The slide is tracked with "from", "req" and "interval"
     * in seconds, so 2500 ms becomes "2.5".
     */
    private void reportSlide(int index) {
        // 如果是最后一页，则自动判断是否能够继续加载
        if (loadMoreEnabled && null != adapter &&
                (index >= adapter.getItemCount())) {
            presenter.loadMore();
        }
        selectPage(index);

        Map<String, String> data = new HashMap<>();
        Activity activity = DisplayUtils.getActivity(getContext());
        if (activity instanceof BaseCircleActivity) {
            String from = ((BaseCircleActivity) activity).fromPage;
            if (from != null) {
                data.put("from", from);
            }
        }

        if (activity instanceof VideoRecommendActivity) {
            String req = ((VideoRecommendActivity) activity).requestParam;
            if (req != null) {
                data.put("req", req);
            }
        }


        if (viewInterval > 0) {
            float duration = viewInterval / 1000.0f;
            data.put("interval", String.valueOf(duration));
        }

        // Compares the new index with the item the snap helper reports right now. For a slide up,
        // the post reported is the one above the new index, otherwise the one below. For example,
        // index 4 with current 3 is "slideup" and reports item 3's postId.
        boolean slideUp = index > getCurrentItem();

        List<ContentObject> items = adapter.items;
        int cur = slideUp ? index - 1 : index + 1;
        if (!CollectionUtils.isEmpty(items) && cur < items.size() && cur >= 0) {
            ContentObject object = items.get(cur);
            if (object != null) {
                data.put("post_id", String.valueOf(object.postId));
            }
        }

        if (slideUp) {
            UtTracker.getInstance().track("slideup", "kankan.videoBrowserWithRecommend", data);
        } else {
            UtTracker.getInstance().track("slidedown", "kankan.videoBrowserWithRecommend", data);
        }
    }

    /**
     * Single entry point for activating a page. Out-of-range indexes and a missing adapter are
     * ignored. Re-selecting the current holder only resumes paused playback and loads ads, with no
     * tracking. A position whose holder is not laid out yet is skipped, which is why callers post
     * it after layout.
     */
    private void selectPage(int index) {
        if (index < 0 || adapter == null || index >= adapter.getItemCount()) {
            return;
        }
        // When both the found holder and currentHolder are null, the equality check returns
        // quietly here.
        RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(index);
        if (currentHolder == holder) {
            if (currentHolder != null) {
                if (!currentHolder.isPlaying()) {
                    playCurrent();
                }
                loadAds(index, currentHolder, false);
            }
            return;
        }
        if (!(holder instanceof PostPreviewViewHolder)) {
            return;
        }
        PostPreviewViewHolder newHolder = (PostPreviewViewHolder) holder;
        newHolder.bindTrackParams(groupSubscribeCid, groupSubscribeUid, groupSubscribed);

        loadAds(index, newHolder, false);

        // Example: selections at 10000 and 13500 ms leave viewInterval at 3500, which reportSlide
        // reports as "3.5".
        long currentTime = DisplayUtils.getCurrentTimeMillis();
        if (lastSelectTime > 0) {
            viewInterval = currentTime - lastSelectTime;
        }
        lastSelectTime = currentTime;

        // The old holder is paused and deselected before the new one plays, so two videos never
        // play at once through this path.
        if (currentHolder != null) {
            currentHolder.pause();
            currentHolder.onPreviewSelected(false);
            currentHolder.onSelected(false);
        }
        currentHolder = newHolder;
        playCurrent();

        currentHolder.onSelected(true);
        currentHolder.onPreviewSelected(clearScreen);

        // The pending seek is applied only on page 0, and only once because it is reset
        // afterwards.
        if (index == 0 && pendingSeekPosition > 0) {
            currentHolder.seekTo(pendingSeekPosition);
            pendingSeekPosition = -1;
        }

        // preload video
        if (null != adapter) {
            VideoPreDownloadConfig config = VideoPreDownloadConfig.getConfig();
            if (config.isEnabled()) {
                List<ContentObject> items = adapter.items;
                if (items != null && items.size() > 1) {
                    List<ContentObject> targets = new ArrayList<>(6);
                    for (int i = index + 1; i <= index + config.getPreDownloadCount() && i < items.size(); i++) {
                        targets.add(items.get(i));
                    }
                    preloadVideos(targets);
                }
            }
        }

        // Tells the config's listener the new position and whether the selected holder allows
        // swipe-to-close.
        if (pagerData != null && pagerData.pagerEventListener != null) {
            pagerData.pagerEventListener.onPageSelected(index, currentHolder.isSwipeable());
        }

        if (adapter != null) {
            List<ContentObject> items = adapter.items;
            if (items != null && index < items.size() && index >= 0) {
                ContentObject object = items.get(index);
                if (object != null) {
                    // Tracking data is utParams first and then the post's own params, so post
                    // values win on a shared key, with "indexid" set last.
                    Map<String, String> data = new HashMap<>();
                    if (utParams != null) {
                        data.putAll(utParams);
                    }
                    Map<String, String> map = UtTracker.buildParams(object);
                    if (null != map) {
                        data.putAll(map);
                    }
                    data.put("indexid", String.valueOf(index));
                    UtTracker.getInstance().trackPage(PageNameUtils.getPageName(getContext()), "item", data);
                }

                if (object != null) {
                    Intent intent = new Intent();
                    intent.setAction(ACTION_PAGE_SELECTED);
                    intent.putExtra(EXTRA_POST_ID, object.postId);
                    intent.putExtra(EXTRA_FROM_PAGE_KEY, fromPageKey);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Forecast events are listened for only while the view is attached to a window.
        CircleUpdateMonitor.getInstance().addListener(forecastListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CircleUpdateMonitor.getInstance().removeListener(forecastListener);
    }

    /**
     * Forces an ad reload for the current item when an event's key equals the "liveUuid" in the
     * extraInfo of any ad pendant of the current post.
     */
    private final CircleUpdateListener forecastListener = new CircleUpdateListener() {
        @Override
        public final void onForecastUpdateEvent(ForecastUpdateEvent event) {
            super.onForecastUpdateEvent(event);
            boolean updateAds = false;
            if (null != event && !TextUtils.isEmpty(event.key)) {
                final String liveUuid = event.key;
                final PostPreviewViewHolder holder = currentHolder;
                if (holder != null) {
                    final ContentObject post = holder.getContent();
                    // 广告字段不为空
                    if (post != null && !CollectionUtils.isEmpty(post.adsModel)) {
                        for (ContentPendantObject adsModel : post.adsModel) {
                            if (adsModel != null && adsModel.extraInfo != null &&
                                    liveUuid.equals(adsModel.extraInfo.get("liveUuid"))) {
                                updateAds = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (updateAds) {
                loadAds(getCurrentItem(), currentHolder, true);
            }
        }
    };

    /**
     * No-op for a null holder. Index 0 is skipped until loadPending is set, and nothing happens
     * unless the adapter has more than one item or the post is not previewable. adsLoaded is set
     * before the request is sent, so re-selecting a page while its request is in flight does not
     * start another one; force bypasses the flag.
     */
    private void loadAds(int index, PostPreviewViewHolder holder, boolean force) {
        if (holder == null) {
            return;
        }
        if (index == 0 && !loadPending) {
            return;
        }
        List<ContentObject> items = adapter.items;
        if (items != null && items.size() > 1) {
            if (index < items.size()) {
                ContentObject content = items.get(index);
                if (!PostPreviewState.isPreviewable(content)) {
                    return;
                }
                if (!content.adsLoaded || force) {
                    content.adsLoaded = true;
                    VideoPagerFeedPresenter.fetchVideoPost(content.postId, content.token, new ApiEventListener() {
                        @Override
                        public void onDataReceived(Object data) {
                            // On success the ad pendants are copied and, when the author feature
                            // is on, the author as well. The holder is refreshed only if its index
                            // is still the current item, and it is told whether it is still
                            // currentHolder.
                            final ContentObject result = (ContentObject) data;
                            content.adsModel = result.adsModel;
                            boolean enabled = FeatureConfig.isAuthorEnabled();

                            if (enabled) {
                                content.author = result.author;
                            }

                            if (index == getCurrentItem()) {
                                holder.onPreviewVisibility(holder == currentHolder);

                                if (enabled) {
                                    holder.bindContent(content);
                                }
                            }
                        }

                        @Override
                        public void onException(String errorCode, String errorMessage) {
                            //ignore
                        }

                        @Override
                        public void onProgress(Object data, int progress) {
                            // ignore
                        }
                    });
                } else {
                    // 广告已加载，仅更新可见状态
                    holder.onPreviewVisibility(true);
                }
            }
        }
    }

    // 预下载后续帖子的视频
    private void preloadVideos(List<ContentObject> contents) {
        if (CollectionUtils.isEmpty(contents)) {
            return;
        }
        // Each post is marked videoPreloaded the first time it is seen, even when no media id
        // turns up. An empty id falls back to the cached copy of the post stored under key and
        // postId. Only non-empty ids are passed on to the page tracker config.
        List<String> videos = new ArrayList<>();
        for (ContentObject item : contents) {
            if (item != null && item.contentDetail != null &&
                    item.contentDetail.videoContent != null) {
                if (!item.videoPreloaded) {
                    item.videoPreloaded = true;
                    String videoId = item.contentDetail.videoContent.videoMediaId;
                    if (TextUtils.isEmpty(videoId)) {
                        ContentObject content = CircleThdPostsDataProvider.getInstance().getPost(key, item.postId);
                        if (content != null && content.contentDetail != null &&
                                content.contentDetail.videoContent != null) {
                            videoId = content.contentDetail.videoContent.videoMediaId;
                        }
                    }
                    if (!TextUtils.isEmpty(videoId)) {
                        videos.add(videoId);
                    }
                }
            }
        }

        if (CollectionUtils.isEmpty(videos)) {
            return;
        }

        PageTrackerConfig config = BaseCircleActivity.getPageTrackerConfig(getContext());
        if (config != null) {
            config.preloadVideos(videos);
        }
    }

    /**
     * Jumps without animation and selects the page after layout. Indexes outside the adapter
     * range, or a call before setup, are ignored.
     */
    public void setCurrentItem(int index) {
        PostPreviewAdapter prevAdapter = adapter;

        if (prevAdapter == null) {
            return;
        }

        if (index >= 0 && index < prevAdapter.getItemCount()) {
            scrollToPosition(index);
            post(() -> selectCurrentItemOnUpdate(index));
        }
    }

    private void selectCurrentItemOnUpdate(int index) {
        selectPage(index);
    }

    /**
     * Adapter position of the view the snap helper would settle on. It is -1 before setup, when no
     * snap view exists, or when that view has no adapter position (RecyclerView.NO_POSITION).
     */
    final int getCurrentItem() {
        if (snapHelper != null && layoutManager != null) {
            View snapView = snapHelper.findSnapView(layoutManager);
            return snapView == null ? -1 : getChildAdapterPosition(snapView);
        }
        return -1;
    }

    @Override
    public void dismissLoading(boolean noAnimation) {
        // ignore
    }

    @Override
    public void showLoading(boolean noAnimation) {
        // ignore
    }

    @Override
    public void onShowData(FetchPostContentResponseObject data, boolean fromCache, boolean more) {
        showPostContent(data, fromCache, more, true);
    }

    /**
     * Does nothing once the activity is invalid. Network results, but not cached ones, are cached
     * under key before being appended. load false sets loadPending, which lets loadAds handle page
     * 0. Reselection is posted so the holder at the current position after the update gets picked
     * up.
     */
    public final void showPostContent(FetchPostContentResponseObject data, boolean fromCache, boolean more,
                                      boolean load) {
        if (!isActive()) {
            return;
        }

        if (!fromCache && data != null) {
            CircleThdPostsDataProvider.getInstance().cache(key, data.contents);
        }

        adapter.appendContents(data, more, load);
        if (!load) {
            loadPending = true;
        }

        post(() -> selectCurrentItemOnUpdate(getCurrentItem()));
    }

    @Override
    public boolean isActive() {
        Activity activity = DisplayUtils.getActivity(getContext());
        return DisplayUtils.isActivityValid(activity);
    }

    @Override
    public void showError(boolean networkError, String errorCode, String errorMessage) {
        // ignore
    }

    /**
     * Hook read once in setup to build the layout manager; subclasses can change the paging
     * direction.
     */
    protected int getLayoutOrientation() {
        return RecyclerView.VERTICAL;
    }

    /**
     * Replaces the first post with a matching postId in both sourceContents and items, then
     * refreshes once. adsLoaded is set on the incoming post so loadAds will not fetch it again.
     * Nothing changes when items is empty.
     */
    @Override
    public void onPostUpdate(ContentObject post) {
        if (isActive() && post != null) {
            post.adsLoaded = true;
            PostPreviewAdapter currentAdapter = adapter;
            if (!CollectionUtils.isEmpty(currentAdapter.items)) {
                boolean updated = false;
                for (int i = 0; i < currentAdapter.sourceContents.size(); i++) {
                    ContentObject item = currentAdapter.sourceContents.get(i);
                    if (item != null && item.postId == post.postId) {
                        currentAdapter.sourceContents.remove(i);
                        currentAdapter.sourceContents.add(i, post);
                        updated = true;
                        break;
                    }
                }
                for (int i = 0; i < currentAdapter.items.size(); i++) {
                    ContentObject item = currentAdapter.items.get(i);
                    if (item != null && item.postId == post.postId) {
                        currentAdapter.items.remove(i);
                        currentAdapter.items.add(i, post);
                        updated = true;
                        break;
                    }
                }
                if (updated) {
                    currentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Remembers whether the current holder was playing, then pauses it. endSwipe resumes only in
     * that case.
     */
    public final void beginSwipe() {
        suspended = true;
        resumePlayback = wasPlaying();
        pauseCurrent();
    }

    public final void endSwipe() {
        suspended = false;
        if (resumePlayback) {
            // The resume is posted to the main handler and rechecks suspended when it runs, so a
            // beginSwipe arriving first keeps playback paused.
            MainHandler.getInstance().post(this::playIfNotSuspended);
        }
    }

    private void playIfNotSuspended() {
        if (!suspended) {
            playCurrent();
        }
    }

    private void playCurrent() {
        if (null != currentHolder) {
            currentHolder.setMute(mute);
            currentHolder.play();
        }
    }

    private void pauseCurrent() {
        if (null != currentHolder) {
            currentHolder.pause();
        }
    }

    private boolean wasPlaying() {
        return currentHolder != null && currentHolder.isPlaying();
    }

    /**
     * Returns false when the swipe object is missing or has zero width or height, or when there is
     * no current holder. Otherwise it broadcasts ACTION_PAGE_FINISHING with a mini copy of the
     * current post and returns the holder's result for the zoom animation, which ends in
     * finishPage.
     */
    public final boolean playZoomOut() {
        if (swipeObject == null
                || swipeObject.height == 0
                || swipeObject.width == 0) {
            return false;
        }

        if (currentHolder != null) {

            if (adapter != null) {
                final int index = getCurrentItem();
                List<ContentObject> items = adapter.items;
                if (items != null && index < items.size() && index >= 0) {
                    final ContentObject object = items.get(index);
                    if (object != null) {
                        Intent intent = new Intent();
                        intent.setAction(ACTION_PAGE_FINISHING);
                        intent.putExtra(EXTRA_FROM_PAGE_KEY, fromPageKey);
                        intent.putExtra(EXTRA_POST_OBJECT, ContentObject.miniCopy(object));
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    }
                }
            }

            if (FeatureConfig.isRecycleOnSwipe()) currentHolder.onRecycle();

            return currentHolder.playZoomAnimationThenExecute(this::finishPage,
                    true, -1);
        }
        return false;
    }

    /**
     * Also used by bindPosts when no previewable post is left.
     */
    @Override
    public void onSwipeClose() {
        if (FeatureConfig.isRecycleOnSwipe() && currentHolder != null) {
            currentHolder.onRecycle();
        }
        finishPage();
    }

    /**
     * beginSwipe pauses playback and marks the view suspended, so any pending endSwipe resume does
     * nothing while the activity finishes.
     */
    private void finishPage() {
        beginSwipe();
        Activity activity = DisplayUtils.getActivity(getContext());
        if (null != activity) {
            activity.finish();
        }
    }

    /**
     * Forwards swipe progress to the preview animator and returns whether one was there to handle
     * it.
     */
    @Override
    public boolean onUpdateBackground(float progress) {
        if (previewAnimator != null) {
            previewAnimator.updateBackground(progress);
            return true;
        }
        return false;
    }

    /**
     * Destroys only the current holder's player and drops this view's mute entry, which is stored
     * under its hashCode as in setMuted.
     */
    public final void destroyPlayer() {
        if (currentHolder != null) {
            currentHolder.destroy();
        }
        MuteStateManager.getInstance().remove(this.hashCode());
    }

    public final void refreshComments(CCCommentObject comment) {
        if (adapter != null) {
            adapter.onCommentAdded(comment, currentHolder);
        }
    }

    public final void appendComment(CCCommentObject comment) {
        if (adapter != null) {
            adapter.onCommentRemoved(comment);
        }
    }

    /**
     * Forwards the follow state for postId to the adapter.
     */
    public final void updatePostState(long postId, boolean follow) {
        if (adapter != null) {
            adapter.updateFollowState(postId, follow);
        }
    }

    /**
     * The value applies to the current holder now and to later holders through playCurrent.
     * saveState also stores it per view under this view's hashCode.
     */
    public final void setMuted(boolean mute, boolean saveState) {
        this.mute = mute;
        if (currentHolder != null) {
            currentHolder.setMute(mute);
        }
        if (saveState) {
            MuteStateManager.getInstance().setMuted(this.hashCode(), mute);
        }
    }

    /**
     * May be called before or after setup: the field keeps the value for the presenter setup
     * creates, and an existing presenter is updated directly.
     */
    public void setDetailQueryInfo(String detailQueryInfo) {
        this.detailQueryInfo = detailQueryInfo;
        if (presenter != null)
            presenter.detailQueryInfo = detailQueryInfo;
    }

    /**
     * Implemented by whoever sets config.pagerEventListener; selectPage calls it on every newly
     * selected page.
     */
    public interface IPagerEventListener {
        void onPageSelected(int position, boolean swipeAllowed);
    }

    /**
     * Must be set before setup to reach the adapter and receive "req". selectPage merges it into
     * every page-view event.
     */
    private Map<String, String> utParams;

    public void setUtParams(Map<String, String> params) {
        this.utParams = params;
    }

    /**
     * Applies immediately to the current holder and, through selectPage, to every holder selected
     * later.
     */
    public void setClearScreen(boolean clearScreen) {
        this.clearScreen = clearScreen;
        if (currentHolder != null) {
            currentHolder.onPreviewSelected(this.clearScreen);
        }
    }

    /**
     * Rounded y of the last ACTION_DOWN, reset to 0 on up or cancel. fromPageKey comes from the
     * config in setup and goes into every broadcast.
     */
    private int mInitialTouchY;
    private int fromPageKey;

}
