/*
 * Adapter positions are at most one header slot at position 0, present whenever getHeaderViewType
 * returns anything but VIEW_TYPE_NO_HEADER, followed by the item list, so every mapping from
 * position to item subtracts headerCount(). Subclasses shape the feed by overriding the hooks
 * (header type and height, video player holder, scroll callbacks), while holder creation and
 * binding stay routed through createItemHolder and bindItemHolder. The scroll listener is
 * registered only while the adapter is attached to a RecyclerView, and both a scroll coming to
 * rest and onResume lead to onScrollIdle, which starts the holder's player.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDisplayStyleObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.template.manager.FeedContentViewProvider;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.ICircleViewHolderContext;
import com.alibaba.android.dingtalk.circle.profession.widget.media.IVideoPlayerHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The feed of one category: a header slot (when the feed has a header view type), then its items, a text item
 * (VIEW_TYPE_TEXT) as its words and any other as a post in its template's content view. When scrolling stops, the
 * feed's video player plays.
 */
public abstract class FeedAdapterBase extends RecyclerView.Adapter<FeedViewHolder> implements ICircleViewHolderContext {
    /**
     * Sentinel for no header; a subclass's header type should differ from every item view type,
     * because createItemHolder tests the header type first and would give such an item a header
     * holder.
     */
    public static final int VIEW_TYPE_NO_HEADER = -100;
    public static final int VIEW_TYPE_TEXT = 1;

    private final Map<String, String> categoryConfig;
    private final ContentDisplayStyleObject displayStyle;
    private final FeedContentViewProvider contentViewProvider;
    protected ContentCategoryObject category;
    protected RecyclerView recyclerView;
    private final List<FeedItem<ContentObject>> items = new ArrayList<>();

    /**
     * Forwards each scroll callback to the overridable hooks; on reaching SCROLL_STATE_IDLE the
     * state hook runs before onScrollIdle.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            FeedAdapterBase.this.onScrollStateChanged(view, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                onScrollIdle(view);
            }
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            FeedAdapterBase.this.onScrolled(view, dx, dy);
        }
    };

    protected FeedAdapterBase(Activity context, String categoryId, Map<String, String> categoryConfig,
                              ContentDisplayStyleObject displayStyle, int pageIndex, FeedContentViewProvider contentViewProvider) {
        this.categoryConfig = categoryConfig;
        this.displayStyle = displayStyle;
        this.contentViewProvider = contentViewProvider;
    }

    /** The feed's items, after its header slot. */
    public void setItems(List<FeedItem<ContentObject>> feed) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // show only after another setItems; the full refresh covers the header slot too.
        items.clear();
        items.addAll(feed);
        notifyDataSetChanged();
    }

    /** The item at index among the items (the header slot not counted); null when there is none. */
    public FeedItem<ContentObject> getItem(int index) {
        // Takes an item index, not an adapter position: with a header, adapter position 1 is index
        // 0; with 3 items, index 3 or -1 gives null.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /** The top item; one without data while the feed is empty. */
    public FeedItem<ContentObject> getFirstItem() {
        // The placeholder has null data, view type 0 and is not pinned, so callers must still
        // check data.
        return items.isEmpty() ? new FeedItem<>(null) : items.get(0);
    }

    public ContentDisplayStyleObject getDisplayStyle() {
        return displayStyle;
    }

    @Override
    public Map<String, String> getCategoryConfig() {
        return categoryConfig;
    }

    public IVideoPlayerHolder getVideoPlayerHolder() {
        return null;
    }

    public int getHeaderViewType() {
        return VIEW_TYPE_NO_HEADER;
    }

    public int getHeaderHeight() {
        return 0;
    }

    public boolean canLoadMore() {
        return true;
    }

    private int headerCount() {
        return getHeaderViewType() == VIEW_TYPE_NO_HEADER ? 0 : 1;
    }

    /**
     * Takes an adapter position, header slot included.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return headerCount() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 gives the header type and position 3 the view type of
        // items.get(2); without one, positions and item indices coincide.
        return position < headerCount() ? getHeaderViewType() : items.get(position - headerCount()).viewType;
    }

    /**
     * Final, so subclasses customize through createItemHolder and bindItemHolder instead.
     */
    @Override
    public final FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(FeedViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    public FeedViewHolder createItemHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == getHeaderViewType()) {
            return new KankanHeaderHolder(inflater.inflate(R.layout.view_kk_feeds_header, parent, false), this);
        }
        if (viewType == VIEW_TYPE_TEXT) {
            return new KankanTextHolder(inflater.inflate(R.layout.circle_item_kankan_text_feed, parent, false), this);
        }
        return new FeedPostViewHolder(contentViewProvider.getContentView(parent, viewType), this);
    }

    public void bindItemHolder(FeedViewHolder holder, int position) {
        // The header holder is never bound, so its item field stays null.
        if (position < headerCount()) {
            return;
        }
        holder.bindItem(items.get(position - headerCount()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        recyclerView = view;
        view.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        // Removed before the field is cleared, so no further scroll callback reaches the adapter
        // for a view it has let go.
        view.removeOnScrollListener(scrollListener);
        recyclerView = null;
    }

    /** The feed's page is shown again: its idle handling runs for what is visible. */
    public void onResume() {
        // Does nothing while detached.
        if (recyclerView != null) {
            onScrollIdle(recyclerView);
        }
    }

    public void onScrollStateChanged(RecyclerView view, int newState) {
    }

    public void onScrolled(RecyclerView view, int dx, int dy) {
    }

    public void onScrollIdle(RecyclerView view) {
        IVideoPlayerHolder playerHolder = getVideoPlayerHolder();
        // With no player holder (the default) or no player yet, a resting scroll starts nothing.
        if (playerHolder != null && playerHolder.getVideoPlayer() != null) {
            playerHolder.getVideoPlayer().play();
        }
    }

    @Override
    public void onNav2PostDetail() {
    }
}
