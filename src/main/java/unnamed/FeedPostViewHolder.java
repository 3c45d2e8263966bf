/*
 * The click handler is attached once at construction and reads whatever item the holder was last
 * bound to, so it acts on the row currently shown.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.ICircleViewHolderContext;

/**
 * A post of the feed, shown in its template's content view; a tap opens the post's detail page.
 */
public class FeedPostViewHolder extends FeedViewHolder {

    public FeedPostViewHolder(View itemView, ICircleViewHolderContext listener) {
        super(itemView, listener);
        itemView.setOnClickListener(this::onBaseViewClick);
    }

    @Override
    public void bindData(FeedItem<ContentObject> item) {
        // Only a TextView content view receives the post text; other template views are left as
        // the provider built them.
        if (itemView instanceof TextView && item.data != null && item.data.contentDetail != null) {
            ((TextView) itemView).setText(item.data.contentDetail.text);
        }
    }

    public void onBaseViewClick(View view) {
        Activity activity = DisplayUtils.getActivity(view.getContext());
        // Tracking and the context's onNav2PostDetail run only when openPostDetail reports
        // success; before any bind, item is null and a tap does nothing.
        if (item != null && PageNameUtils.openPostDetail(activity, item.data, null, null)) {
            PageNameUtils.trackClick(activity, item.data, "post", listener.getCategoryConfig());
            listener.onNav2PostDetail();
        }
    }
}
