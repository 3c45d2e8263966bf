package unnamed;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;

/**
 * Which posts the preview pager can show: a post whose detail holds what its page needs (the users
 * of a recommended-users post, the photo ad of a photo-ad post, else the video).
 */
public final class PostPreviewState {

    public static boolean isPreviewable(ContentObject content) {
        if (content == null || content.contentDetail == null) {
            return false;
        }
        ContentDetailObject detail = content.contentDetail;
        switch (detail.contentType) {
            case 10004:
                return detail.recommendUserListContent != null;
            case 10010:
                return detail.photoAdsContent != null;
            default:
                return detail.videoContent != null;
        }
    }
}
