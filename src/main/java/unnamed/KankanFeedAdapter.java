/*
 * Feed adapter for one content category. It can insert a header view supplied by a provider and
 * can swap the top post in place. In the page-to-detail display style, an upward slide past a
 * small threshold opens the detail page of the first visible post, turns list scrolling off and
 * records a "slideup" event. onResume turns scrolling back on and re-arms the gesture.
 * onNav2PostDetail sets navigatingToDetail, which makes onScrollIdle skip the base handling until
 * the next onResume. Loading more pages is switched off.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.circle.export.ScrollLimitedRecyclerView;
import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDisplayStyleObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.template.manager.FeedContentViewProvider;
import com.alibaba.android.dingtalk.circle.profession.widget.media.IVideoPlayerHolder;
import com.alibaba.android.dingtalk.circlebase.IKanKanFeedsHeaderView;

import java.util.HashMap;
import java.util.Map;

public final class KankanFeedAdapter extends FeedAdapterBase {
    /**
     * Both sizes are converted from dp once, when the class loads, using the application context.
     */
    private static final int headerHeight = DisplayUtils.dpToPx(AppContextHolder.context, 120.0F);
    private static final int slideThreshold = DisplayUtils.dpToPx(AppContextHolder.context, 10.0F);
    private View headerView = null;
    private final IKanKanFeedsHeaderView headerProvider;
    private FeedItem<ContentObject> headerItem;
    /**
     * Set by onNav2PostDetail and cleared at the start of onResume.
     */
    public boolean navigatingToDetail;
    private long lastNavigateTime;
    /**
     * Sum of the vertical scroll deltas since the last drag start, resume or trigger. Scrolling
     * back down subtracts from it.
     */
    private int scrollDistance = 0;
    /**
     * Lets the slide-up fire at most once per drag. It is re-armed in onResume and when a new drag
     * starts.
     */
    private boolean slideUpArmed = false;
    private final IVideoPlayerHolder videoPlayerHolder;
    private final String appId;

    public KankanFeedAdapter(Activity context, ContentCategoryObject categoryObject, int pageIndex, FeedContentViewProvider contentViewProvider, IKanKanFeedsHeaderView headerProvider, IVideoPlayerHolder player, String appId) {
        super(context, categoryObject.categoryId, CategoryHelper.getCategoryConfig(categoryObject), categoryObject.displayStyle, pageIndex, contentViewProvider);
        this.category = categoryObject;
        this.headerProvider = headerProvider;
        this.videoPlayerHolder = player;
        if (this.headerProvider != null) {
            this.headerView = this.headerProvider.getHeader(context);
        }

        this.appId = appId;
    }

    @Override
    public final IVideoPlayerHolder getVideoPlayerHolder() {
        return this.videoPlayerHolder;
    }

    @Override
    public final int getHeaderViewType() {
        // Returns -107 only when the provider supplied a header view. bindItemHolder gives the
        // header placeholder item the same viewType.
        return headerView == null ? -100 : -107;
    }

    @Override
    public final void onResume() {
        this.navigatingToDetail = false;
        super.onResume();
        // Turns scrolling back on after onScrolled turned it off on opening a detail page. The
        // distance is reset so the next slide-up is measured from zero.
        if (this.isPageToDetailStyle() && this.recyclerView instanceof ScrollLimitedRecyclerView) {
            ((ScrollLimitedRecyclerView) this.recyclerView).setScrollEnabled(true);
            this.scrollDistance = 0;
            this.slideUpArmed = true;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // a new drag re-arms the slide-up gesture
        if (newState == 1) {
            this.scrollDistance = 0;
            this.slideUpArmed = true;
        }
    }

    @Override
    public final void onScrollIdle(RecyclerView recyclerView) {
        if (this.navigatingToDetail) {
            return;
        }
        super.onScrollIdle(recyclerView);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: if dpToPx turns 10dp into 30px, deltas of 12, 12 and 8 sum to 32 and fire on
        // the third event. A delta of -5 in between would delay the trigger.
        this.scrollDistance += dy;
        // sliding up far enough opens the detail page of the top post
        if (this.isPageToDetailStyle() && this.slideUpArmed && this.scrollDistance >= slideThreshold) {
            // Disarming and resetting first keeps further scroll events of the same drag from
            // opening the detail page again.
            this.slideUpArmed = false;
            this.scrollDistance = 0;
            FeedPostViewHolder topPostViewHolder = this.findFirstPostHolder();
            if (topPostViewHolder != null) {
                // Reuses the holder's own click handling on its itemView, so the detail page opens
                // the same way it would on a click.
                topPostViewHolder.onBaseViewClick(topPostViewHolder.itemView);
                if (this.recyclerView instanceof ScrollLimitedRecyclerView) {
                    ((ScrollLimitedRecyclerView) this.recyclerView).setScrollEnabled(false);
                }

                Map<String, String> params = new HashMap<>();
                params.put("appId", this.appId);
                // appId is always put, even if it is null. post_id is added only when the holder
                // has data.
                if (topPostViewHolder.item != null && topPostViewHolder.item.data != null) {
                    params.put("post_id", String.valueOf(topPostViewHolder.item.data.postId));
                }

                UtTracker.init();
                UtTracker.track("slideup", params);
            }
        }
    }

    /**
     * Walks the layout manager's attached children in child order and returns the first
     * FeedPostViewHolder, skipping header and text holders. Returns null when there is no
     * RecyclerView, no layout manager or no post child.
     */
    private FeedPostViewHolder findFirstPostHolder() {
        if (this.recyclerView == null) {
            return null;
        } else {
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return null;
            } else {
                int childCount = layoutManager.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View child = layoutManager.getChildAt(i);
                    RecyclerView.ViewHolder childViewHolder = this.recyclerView.getChildViewHolder(child);
                    if (childViewHolder instanceof FeedPostViewHolder) {
                        return (FeedPostViewHolder) childViewHolder;
                    }
                }

                return null;
            }
        }
    }

    private boolean isPageToDetailStyle() {
        // A null category makes this false, which turns off every slide-up behaviour and the
        // loading-tips change.
        return this.category != null && ContentDisplayStyleObject.isScrollTypePageToDetail(this.category.displayStyle);
    }

    @Override
    public final void onNav2PostDetail() {
        this.navigatingToDetail = true;
        this.lastNavigateTime = DisplayUtils.nowMillis();
    }

    @Override
    public final int getHeaderHeight() {
        FeedItem<ContentObject> firstItem = this.getItem(0);
        // Reserves headerHeight only when item 0 has content type 10006. Any other type, or
        // missing data, gives 0.
        return firstItem != null && firstItem.data != null && firstItem.data.contentDetail != null && firstItem.data.contentDetail.contentType == 10006 ? headerHeight : 0;
    }

    @Override
    public final FeedViewHolder createItemHolder(ViewGroup parent, int viewType) {
        FeedViewHolder holder = super.createItemHolder(parent, viewType);
        if (holder instanceof KankanHeaderHolder) {
            // An Android View can have only one parent, and addView throws if the child is still
            // attached. So the shared header view is detached from any earlier holder first.
            if (this.headerView.getParent() != null) {
                ((ViewGroup) this.headerView.getParent()).removeView(this.headerView);
            }

            KankanHeaderHolder headerHolder = (KankanHeaderHolder) holder;
            View headerView = this.headerView;
            if (headerView != null && headerHolder.headerContainer != null) {
                headerHolder.headerContainer.addView(headerView);
            }

            if (this.headerProvider != null) {
                this.headerProvider.onCreateInAdapter();
            }
        }

        // Holders of any type other than -108, -107, 1 and 20010 get the common background color,
        // unless the display style is "videoSlip".
        if (viewType != -108 && viewType != -107 && viewType != 1 && viewType != 20010) {
            ContentDisplayStyleObject displayStyle = getDisplayStyle();
            if (displayStyle == null || !"videoSlip".equals(displayStyle.displayStyle)) {
                holder.itemView.setBackgroundColor(AppContextHolder.getColor(R.color.ui_common_fg_z1_color));
            }
        }

        return holder;
    }

    @Override
    public final void bindItemHolder(FeedViewHolder holder, int position) {
        if (holder instanceof KankanHeaderHolder) {
            if (this.headerProvider != null) {
                this.headerProvider.onBindInAdapter();
            }

            // One placeholder item, an empty pinned ContentObject with viewType -107, is built on
            // the first header bind and reused for every later bind.
            if (this.headerItem == null) {
                this.headerItem = new FeedItem<>(new ContentObject());
                this.headerItem.pinned = true;
                this.headerItem.viewType = -107;
            }

            holder.bindItem(this.headerItem);
        } else {
            super.bindItemHolder(holder, position);
        }
    }

    public final void replaceCurrentPost(ContentObject newObject) {
        FeedPostViewHolder postHolder = this.findFirstPostHolder();
        if (postHolder != null && newObject != null) {
            FeedItem item = postHolder.item;
            // Replaces only when the top post is a different post. The same postId leaves the item
            // untouched.
            if (item != null && item.data != null && ((ContentObject) item.data).postId != newObject.postId) {
                // Only new content of type 3 or 10005 is accepted. A missing contentDetail or any
                // other type returns without change.
                if ((newObject.contentDetail == null || newObject.contentDetail.contentType != 3) && (newObject.contentDetail == null || newObject.contentDetail.contentType != 10005)) return;
                // The new object keeps the old item's template and operation, so the refreshed row
                // keeps its existing layout and actions.
                newObject.contentTemplate = ((ContentObject) item.data).contentTemplate;
                newObject.contentOperation = ((ContentObject) item.data).contentOperation;
                item.data = newObject;
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) once the holder has no
                // adapter position. The refresh is skipped then, but the item data has already
                // been replaced.
                if (postHolder.getAdapterPosition() != -1) {
                    this.refreshItem(postHolder.getAdapterPosition());
                }
            }
        }

    }

    public final long getCurrentPostId() {
        FeedViewHolder holder = this.findFirstPostHolder();
        if (holder != null) {
            FeedItem item = holder.item;
            if (item != null && item.data != null) return ((ContentObject) item.data).postId;
        }

        // -1 means there is no visible post holder or it has no data.
        return -1L;
    }

    @Override
    public final FeedItem<ContentObject> getFirstItem() {
        FeedItem<ContentObject> firstItem = super.getFirstItem();
        // In the page-to-detail style the first item's data gets showLoadingTips turned off.
        if (this.isPageToDetailStyle() && firstItem.data != null) {
            firstItem.data.showLoadingTips = false;
        }

        return firstItem;
    }

    @Override
    public final boolean canLoadMore() {
        // Always false, so this feed never asks for another page.
        return false;
    }
}
