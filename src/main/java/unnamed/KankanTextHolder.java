/*
 * View holder that shows an item's payload, cast to String, in a single text view.
 */
package unnamed;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.ICircleViewHolderContext;

public final class KankanTextHolder extends FeedViewHolder {
    private AppCompatTextView textView;

    public KankanTextHolder(View itemView, ICircleViewHolderContext listener) {
        super(itemView, listener);
        this.textView = (AppCompatTextView) itemView.findViewById(R.id.circle_iktf_tv);
    }

    @Override
    public final void bindData(FeedItem<ContentObject> item) {
        // A payload that is not a String makes the cast throw ClassCastException. This is caught
        // and printed, so binding goes on without the text being updated.
        try {
            this.textView.setText((String) item.payload);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
