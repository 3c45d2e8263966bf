/*
 * Forwards the circle feature's content calls to ContentService: the category list, a category's
 * contents, a post's contents, liking, and fetching one or several posts. Each method passes its
 * arguments on unchanged and returns at once. The answer or failure reaches the caller only
 * through the ApiEventListener it gave. The manager keeps no state of its own, so its methods can
 * be called in any order.
 */
package unnamed;

import com.alibaba.android.dingtalk.circle.profession.idl.model.CCGetContentRequest;
import com.alibaba.android.dingtalk.circle.profession.idl.model.CCGetContentsRequest;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchPostContentRequestModel;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.FetchPostContentResponseObject;
import java.util.List;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryResultObject;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchCategoryContentsRequestModel;
import com.alibaba.android.dingtalk.circle.profession.idl.object.FetchCategoryContentsResponseObject;
import com.alibaba.android.dingtalk.circle.profession.idl.service.ContentService;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/**
 * The circle's requests to the content server.
 */
public final class ContentRequestManager {

    /**
     * Created when the class loads, so every caller of getInstance or a gets this same object.
     */
    private static final ContentRequestManager INSTANCE = new ContentRequestManager();

    public static ContentRequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static ContentRequestManager a() {
        return INSTANCE;
    }

    public void queryCategories(ApiEventListener<ContentCategoryResultObject> listener) {
        ContentService.getInstance().queryCategories(listener);
    }

    public void fetchContentsForCategory(FetchCategoryContentsRequestModel request, ApiEventListener<FetchCategoryContentsResponseObject> listener) {
        ContentService.getInstance().fetchCategoryContents(request, listener);
    }

    public void fetchContentsForPost(FetchPostContentRequestModel request, ApiEventListener<FetchPostContentResponseObject> listener) {
        ContentService.getInstance().fetchPostContents(request, listener);
    }

    /**
     * The like flag is passed on as it is, so this one call both likes and unlikes a post; the
     * listener receives a Boolean from the service.
     */
    public void likePost(long postId, boolean like, ApiEventListener<Boolean> listener) {
        ContentService.getInstance().likePost(postId, like, listener);
    }

    /**
     * Goes to ContentService.getPost, which delivers one ContentObject; the plural method below
     * goes to getPosts and delivers a list.
     */
    public void requestPostByScene(CCGetContentRequest request, ApiEventListener<ContentObject> listener) {
        ContentService.getInstance().getPost(request, listener);
    }

    public void requestPostsByScene(CCGetContentsRequest request, ApiEventListener<List<ContentObject>> listener) {
        ContentService.getInstance().getPosts(request, listener);
    }
}
