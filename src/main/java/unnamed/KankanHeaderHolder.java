/*
 * View holder for the feed header. It only finds the container FrameLayout into which
 * KankanFeedAdapter places the provider's header view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.ICircleViewHolderContext;

public final class KankanHeaderHolder extends FeedViewHolder {
    public FrameLayout headerContainer;

    public KankanHeaderHolder(View itemView, ICircleViewHolderContext listener) {
        super(itemView, listener);
        this.headerContainer = (FrameLayout) itemView.findViewById(R.id.view_kk_feeds_header_container);
    }

    /**
     * Left empty because the header content is the provider's view, not the bound item.
     */
    @Override
    public final void bindData(FeedItem<ContentObject> item) {
    }
}
