/*
 * bindItem stores the item before calling the subclass's bindData, so click handlers and later
 * code can read the field; a holder that is never bound (such as a feed header) keeps it null.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.ICircleViewHolderContext;

/**
 * A holder of a feed item; it keeps the item it shows.
 */
public abstract class FeedViewHolder extends RecyclerView.ViewHolder {
    public FeedItem<ContentObject> item;
    protected final ICircleViewHolderContext listener;

    public FeedViewHolder(View itemView, ICircleViewHolderContext listener) {
        super(itemView);
        this.listener = listener;
    }

    public void bindItem(FeedItem<ContentObject> item) {
        this.item = item;
        bindData(item);
    }

    public abstract void bindData(FeedItem<ContentObject> item);
}
