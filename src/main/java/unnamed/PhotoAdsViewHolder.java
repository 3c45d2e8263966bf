/*
 * Pager item holder for photo-ad posts. The static create builds a full-size PhotoAdsPreviewLayout
 * and wraps it, and bindContentAt copies the post's title, photos, bottom button and tracking
 * params into that layout. The holder opts out of swiping, and the layout is hidden for content
 * without photo-ad detail.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.PhotoAdsContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.recommend.IPagerFeedContext;
import com.alibaba.android.dingtalk.circle.profession.recommend.holder.PhotoAdsPreviewLayout;
import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;

import java.util.HashMap;
import java.util.Map;

public final class PhotoAdsViewHolder extends PostPreviewViewHolder {

    /**
     * Used instead of the private constructor so the layout is built before the superclass
     * constructor receives it as the item view.
     */
    public static PostPreviewViewHolder create(ViewGroup parent, IPagerFeedContext pagerFeedContext) {
        PhotoAdsPreviewLayout photoAdsLayout = new PhotoAdsPreviewLayout(parent.getContext(), null);
        photoAdsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PhotoAdsViewHolder(photoAdsLayout, pagerFeedContext);
    }

    private final IPagerFeedContext feedContext;
    private PhotoAdsPreviewLayout photoAdsLayout;
    /**
     * Most recently bound content, including null.
     */
    private ContentObject content;

    private PhotoAdsViewHolder(PhotoAdsPreviewLayout photoAdsLayout, IPagerFeedContext pagerFeedContext) {
        super(photoAdsLayout, pagerFeedContext);
        this.feedContext = pagerFeedContext;
        this.photoAdsLayout = photoAdsLayout;
    }

    @Override
    public boolean isSwipeable() {
        // Photo ads can't be swiped, unlike the base class default of true.
        return false;
    }

    @Override
    public BasePostPreviewLayout getPreviewLayout() {
        return photoAdsLayout;
    }

    @Override
    public void bindContentAt(ContentObject content, int position) {
        this.content = content;

        if (content != null && content.contentDetail != null && content.contentDetail.photoAdsContent != null) {
            photoAdsLayout.setVisibility(View.VISIBLE);

            String title = content.contentDetail.text;
            PhotoAdsContentDetailObject detail = content.contentDetail.photoAdsContent;
            // Starts from the holder's tracking map when there is one, else a new map, and adds
            // post_id and kwid (both the post id) and indexid (the position); for post 7 at
            // position 2 these are 7, 7 and 2.
            Map<String, String> utParamsTemp = utParams != null ? utParams : new HashMap<>();
            if (this.content != null) {
                utParamsTemp.put("post_id", String.valueOf(this.content.postId));
                utParamsTemp.put("kwid", String.valueOf(this.content.postId));
            }
            utParamsTemp.put("indexid", String.valueOf(position));

            photoAdsLayout.utParams = utParamsTemp;
            // A null or empty title hides the title view instead of showing blank text.
            if (TextUtils.isEmpty(title)) {
                photoAdsLayout.titleView.setVisibility(View.GONE);
            } else {
                photoAdsLayout.titleView.setVisibility(View.VISIBLE);
                photoAdsLayout.titleView.setText(title);
            }
            photoAdsLayout.contentDetail = detail;
            if (detail == null) {
                photoAdsLayout.bindPhotos(null);
                photoAdsLayout.bindButton(null);
                return;
            }
            photoAdsLayout.bindPhotos(detail.photos);
            photoAdsLayout.bindButton(detail.bottomBtn);
        } else {
            // Content without photo-ad detail only hides the layout; photos and button bound
            // earlier are left in place.
            photoAdsLayout.setVisibility(View.GONE);
        }
    }
}
