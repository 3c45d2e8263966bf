/*
 * Loads pages of video posts related to one post for a pager view, and refreshes single video
 * posts. load shows a loading state and, guarded by the loading flag, takes posts either from a
 * data bridge when one is set or from a paged server request keyed by the post id and a cursor;
 * each path ends in finishLoading, which clears the flag and hides the loading state. Results and
 * errors go back through IVideoPostView. fetchVideoPost with RefreshedPostListener fetches one
 * post in the video preview scene and hands it to onPostUpdate, keeping recommendation fields from
 * the original post.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.circle.profession.data.PostsPreviewDataBridgeManager;
import com.alibaba.android.dingtalk.circle.profession.idl.model.CCGetContentRequest;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchPostContentParams;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchPostContentRequestModel;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.FetchPostContentResponseObject;
import com.alibaba.android.dingtalk.circle.profession.presenter.IBaseProfessionView;
import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CircleLogger;
import unnamed.CollectionUtils;
import unnamed.ContentRequestManager;
import unnamed.PostPreviewConfig;
import unnamed.PostPreviewState;
import unnamed.TradeSettingsManager;

public final class VideoPagerFeedPresenter implements BasePresenter {
    /**
     * Set while a load is in flight; further load calls are ignored until finishLoading clears it.
     */
    private boolean loading;
    /**
     * Sent as the page cursor; it goes up by one before each appended request and by the number of
     * posts received.
     */
    private int cursor = 0;
    /**
     * Copied into every page request; detailQueryInfo is copied only when non-empty.
     */
    String requestId;
    String detailQueryInfo;

    final ContentObject content;
    private final PostPreviewConfig config;
    /**
     * When non-null, pages come from the bridge instead of the server.
     */
    PostsPreviewDataBridgeManager.IDataBridge dataBridge;

    /**
     * Fetches a single post in the VIDEO_PREVIEW scene; the listener gets the result.
     */
    public static void fetchVideoPost(long postId, String token, ApiEventListener<ContentObject> listener) {
        CCGetContentRequest request = new CCGetContentRequest();
        request.postId = postId;
        request.scene = "VIDEO_PREVIEW";
        request.token = token;
        ContentRequestManager.getInstance().requestPostByScene(request, listener);
    }

    final IVideoPostView view;

    public VideoPagerFeedPresenter(IVideoPostView view, ContentObject content, PostPreviewConfig previewConfig) {
        this.view = view;
        this.content = content;
        this.config = previewConfig;
    }

    @Override
    public final void destroy() {

    }

    @Override
    public final void pause() {

    }

    @Override
    public final void resume() {

    }

    public final void loadMore() {
        load(true);
    }

    final void load(boolean append) {
        // A second call while loading returns without showing loading again.
        if (loading) return;
        loading = true;
        view.showLoading(append);
        if (dataBridge != null) {
            loadMoreFromBridge(append);
            return;
        }
        fetchPage(append);
    }

    private void loadMoreFromBridge(boolean append) {
        if (append) {
            dataBridge.loadMoreContentObjects(contentObjects -> onBridgeData(contentObjects));
        } else {
            finishLoading(false);
        }
    }

    /**
     * Keeps only previewable posts; a null or empty list still produces an empty response, shown
     * as appended before loading ends.
     */
    private void onBridgeData(List models) {
        List<ContentObject> firstPages = new ArrayList<>();
        if (!CollectionUtils.isEmpty(models)) {
            Iterator iterator = models.iterator();
            while (iterator.hasNext()) {
                ContentObject contentObject = (ContentObject) iterator.next();

                if (PostPreviewState.isPreviewable(contentObject)) {
                    firstPages.add(contentObject);
                }
            }
        }
        FetchPostContentResponseObject response = new FetchPostContentResponseObject();
        response.contents = firstPages;
        view.onShowData(response, false, true);
        finishLoading(true);
    }

    private void fetchPage(boolean append) {
        ApiEventListener<FetchPostContentResponseObject> listener = createPageListener(append);
        FetchPostContentRequestModel requestModel = new FetchPostContentRequestModel();
        // Worked example: the first load sends cursor 0; 20 posts arrive, so cursor becomes 20;
        // the next loadMore sends 21.
        cursor = append ? cursor + 1 : 0;
        requestModel.cursor = String.valueOf(cursor);
        requestModel.postId = content.postId;
        // Page size is 20.
        requestModel.size = 20;
        requestModel.requestId = requestId;
        if (!TextUtils.isEmpty(detailQueryInfo)) {
            requestModel.detailQueryInfo = detailQueryInfo;
        }
        requestModel.params = new FetchPostContentParams();
        // Video slip is requested only when the preview config marks the last page and the trade
        // setting is enabled.
        requestModel.params.enableVideoSlip =
                config != null && config.lastPage && TradeSettingsManager.getInstance().isKankanTradeEnabled();
        ContentRequestManager.getInstance().fetchContentsForPost(requestModel, listener);
    }

    private ApiEventListener<FetchPostContentResponseObject> createPageListener(boolean append) {
        return new ApiEventListener<FetchPostContentResponseObject>() {
            @Override
            public void onDataReceived(FetchPostContentResponseObject response) {
                // The response is passed on even when null; the cursor moves only by the posts
                // actually received.
                view.onShowData(response, false, append);
                if (response != null && response.contents != null) {
                    cursor += response.contents.size();
                }
                finishLoading(append);
            }

            @Override
            public void onException(String errorCode, String reason) {
                // On error the cursor keeps the value set before the request; the loading flag is
                // cleared and the failure logged.
                view.showError(append, errorCode, reason);
                finishLoading(append);
                CircleLogger.log(StringUtils.getAppendString("fetch videos failed error code", errorCode, "error msg", reason));
            }

            @Override
            public void onProgress(FetchPostContentResponseObject response, int progress) {
            }
        };
    }

    private void finishLoading(boolean append) {
        loading = false;
        view.dismissLoading(append);
    }

    public interface IVideoPostView extends IBaseProfessionView {

        /**
         * This presenter passes false for clearExisting in both of its calls.
         */
        void onShowData(FetchPostContentResponseObject response, boolean clearExisting, boolean append);

        void showError(boolean append, String error, String reason);

        void showLoading(boolean append);

        void dismissLoading(boolean append);

        void onPostUpdate(ContentObject contentObject);
    }

    /**
     * Listener for one refreshed post, tied to the presenter whose original post it compares
     * against.
     */
    static final class RefreshedPostListener implements ApiEventListener<ContentObject> {
        final VideoPagerFeedPresenter presenter;

        RefreshedPostListener(VideoPagerFeedPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onDataReceived(ContentObject contentObject) {
            // Keep the recommendation info of the original post when the refreshed one lacks it
            if (contentObject != null && presenter.content.postId == contentObject.postId) {
                if (contentObject.recommendReason == null) {
                    contentObject.recommendReason = presenter.content.recommendReason;
                }

                if (contentObject.userRecommend == null) {
                    contentObject.userRecommend = presenter.content.userRecommend;
                }
            }

            // The view is updated even when the post is null or has a different id.
            presenter.view.onPostUpdate(contentObject);
        }

        @Override
        public void onException(String error, String reason) {
            CircleLogger.log("video recommend presenter exception", error, reason);
        }

        @Override
        public void onProgress(ContentObject contentObject, int progress) {
        }
    }
}
