package unnamed;

import android.view.ViewGroup;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.recommend.IPagerFeedContext;
import com.alibaba.android.dingtalk.circle.profession.recommend.holder.RecommendUserPreviewLayout;
import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;

/**
 * Pager page for a recommended-user card. It cannot be swiped away.
 */
public final class RecommendUserPagerHolder extends PostPreviewViewHolder {

    private final IPagerFeedContext pagerContext;
    private final RecommendUserPreviewLayout layout;

    public static PostPreviewViewHolder create(ViewGroup parent, IPagerFeedContext pagerContext) {
        RecommendUserPreviewLayout layout = new RecommendUserPreviewLayout(parent.getContext(), null);
        // Built in code rather than inflated, so it gets explicit params that fill the page.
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
        layout.pagerContext = pagerContext;
        layout.position = position;
        layout.content = content;
        // If any level of the content is missing, every field is cleared, so a reused layout never
        // shows the previous card.
        if (content != null && content.contentDetail != null && content.contentDetail.recommendUserListContent != null) {
            layout.recommendContent = content.contentDetail.recommendUserListContent;
            layout.setTitle(layout.recommendContent.title);
            layout.setRightTopIcon(layout.recommendContent.rightTopIcon);
            layout.setMessage(layout.recommendContent.message);
            layout.setButtonText(layout.recommendContent.btnText);
            // The key is the sum of two longs. For example, postId 1000 at position 3 gives 1003.
            layout.setRecommendUsers(content.postId + position, layout.recommendContent.recommendUserModelList);
            return;
        }
        layout.recommendContent = null;
        layout.setTitle(null);
        layout.setMessage(null);
        layout.setRightTopIcon(null);
        layout.setButtonText(null);
        layout.setRecommendUsers(0L, null);
    }

    @Override
    public final void onSelected(boolean selected) {
        // When the page leaves selection, the layout's pending work is cancelled.
        if (!selected) {
            layout.removeCallbacks(layout.pendingRunnable);
        }
    }
}
