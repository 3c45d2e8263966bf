/*
 * Builds a full-size pager page that shows a recommended-user card and cannot be swiped. The
 * static factory creates a RecommendUserPreviewLayout in code rather than inflating XML, sizes it
 * to fill its parent, and wraps it in this holder. bindContentAt writes the feed context, page
 * position and content straight onto the layout's fields. It then either fills the card from the
 * recommended-user list or clears every part of it. Deselecting the page stops the layout's
 * automatic sliding.
 */
package unnamed;

import android.view.ViewGroup;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.recommend.IPagerFeedContext;
import com.alibaba.android.dingtalk.circle.profession.recommend.holder.RecommendUserPreviewLayout;
import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;

public final class RecommendUserPagerHolder extends PostPreviewViewHolder {

    private final IPagerFeedContext pagerContext;
    private final RecommendUserPreviewLayout layout;

    public static PostPreviewViewHolder create(ViewGroup parent, IPagerFeedContext pagerContext) {
        // The layout is created with a null attribute set, so it gets only its code defaults, and
        // MATCH_PARENT on both axes makes the card fill the page.
        RecommendUserPreviewLayout layout = new RecommendUserPreviewLayout(parent.getContext(), null);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecommendUserPagerHolder(layout, pagerContext);
    }

    private RecommendUserPagerHolder(RecommendUserPreviewLayout layout, IPagerFeedContext pagerContext) {
        super(layout, pagerContext);
        this.pagerContext = pagerContext;
        this.layout = layout;
    }

    @Override
    public final BasePostPreviewLayout getPreviewLayout() {
        return layout;
    }

    @Override
    public final boolean isSwipeable() {
        return false;
    }

    @Override
    public final void bindContentAt(ContentObject content, int position) {
        layout.feedContext = pagerContext;
        layout.pagerIndex = position;
        layout.content = content;
        // The card is filled only when the whole chain content → contentDetail →
        // recommendUserListContent is present; a missing link at any level takes the clearing path
        // below.
        if (content != null && content.contentDetail != null && content.contentDetail.recommendUserListContent != null) {
            layout.contentDetail = content.contentDetail.recommendUserListContent;
            layout.bindTitle(layout.contentDetail.title);
            layout.bindImage(layout.contentDetail.rightTopIcon);
            layout.bindMessage(layout.contentDetail.message);
            layout.bindButton(layout.contentDetail.btnText);
            // The users are keyed by postId plus the page position, so the same post on different
            // pages gets distinct keys; for example, postId 1000 at position 3 gives 1003.
            layout.bindUsers(content.postId + position, layout.contentDetail.recommendUserModelList);
            return;
        }
        // Every binder gets null and the users get key 0L, so a reused layout shows no leftover
        // title, image, message, button or users from the item it held before.
        layout.contentDetail = null;
        layout.bindTitle(null);
        layout.bindMessage(null);
        layout.bindImage(null);
        layout.bindButton(null);
        layout.bindUsers(0L, null);
    }

    @Override
    public final void onSelected(boolean selected) {
        // Only deselection removes the pending auto-slide runnable; selecting the page does not
        // restart it here.
        if (!selected) {
            layout.removeCallbacks(layout.autoSlideRunnable);
        }
    }
}
