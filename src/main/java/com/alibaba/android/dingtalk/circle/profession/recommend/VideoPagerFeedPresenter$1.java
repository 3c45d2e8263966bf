package com.alibaba.android.dingtalk.circle.profession.recommend;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.CircleLogger;

/**
 * Receives a refreshed single post and passes it to the view, null included.
 */
final class VideoPagerFeedPresenter$1 implements ApiEventListener<ContentObject> {
    final VideoPagerFeedPresenter presenter;

    VideoPagerFeedPresenter$1(VideoPagerFeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDataReceived(ContentObject contentObject) {
        // Keep the recommendation info of the original post when the refreshed one lacks it
        if (contentObject != null && presenter.content.postId == contentObject.postId) {
            // Only null fields are filled, and only when the ids match.
            if (contentObject.recommendReason == null) {
                contentObject.recommendReason = presenter.content.recommendReason;
            }

            if (contentObject.userRecommend == null) {
                contentObject.userRecommend = presenter.content.userRecommend;
            }
        }

        presenter.view.onPostUpdate(contentObject);
    }

    @Override
    public void onException(String error, String reason) {
        // Failures are only logged. The view is not told.
        CircleLogger.log("video recommend presenter exception", error, reason);
    }

    @Override
    public void onProgress(ContentObject contentObject, int progress) {
    }
}
