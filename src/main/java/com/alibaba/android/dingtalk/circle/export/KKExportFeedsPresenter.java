/*
 * Runs two asynchronous steps through ContentRequestManager: fetchCategory picks one category from
 * the server's list and stores it, and fetchFeeds builds each page request from that stored
 * category and a cursor. Because of this, fetchCategory's answer should arrive before fetchFeeds
 * is called. The cursor is state shared between calls: each answered page replaces it, and a
 * load-more request sends it back. The IView hears both steps; feed results also go to an optional
 * load-more listener, with the same content on success and failure.
 */
package com.alibaba.android.dingtalk.circle.export;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryResultObject;
import com.alibaba.android.dingtalk.circle.profession.data.PostsPreviewDataBridgeManager;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchCategoryContentsRequestModel;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchContentSpecialTopModel;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.FetchCategoryContentsResponseObject;
import com.alibaba.android.dingtalk.circle.profession.presenter.ProfessionCirclePresenter;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.CircleLogger;
import unnamed.ContentRequestManager;

/**
 * The exported video feed of one app: finds its category, then pages the category's posts by
 * cursor and hands each page to the view.
 */
public final class KKExportFeedsPresenter {

    /**
     * The presenter's only way of showing results; both methods run from the request callbacks.
     */
    public interface IView {
        void onCategoryFetched(ContentCategoryObject categoryObject);

        void showFeeds(List<ContentObject> models, boolean isLoadMore, boolean fromCache);
    }

    /** A landing post is still on its way; the trade feed waits for it before its first page. */
    public final AtomicBoolean pendingLanding = new AtomicBoolean(false);

    private final String appId;
    private final IView view;
    private ContentCategoryObject category;
    /**
     * Starts at "0", the same cursor a first page sends, and afterwards holds the nextCursor of
     * the last answered page.
     */
    private String cursor = "0";

    public KKExportFeedsPresenter(String appId, IView view) {
        this.appId = appId;
        this.view = view;
    }

    /**
     * Null until a category answer has arrived, and also when that answer held no usable category.
     */
    public String getCategoryId() {
        return category == null ? null : category.categoryId;
    }

    /** The category whose id is the app id, else the first one the server answers. */
    public void fetchCategory() {
        ContentRequestManager.getInstance().queryCategories(new ApiEventListener<ContentCategoryResultObject>() {
            @Override
            public void onDataReceived(ContentCategoryResultObject result) {
                // Cleared first so a category from an earlier answer is not kept when the new
                // answer has no categories.
                category = null;
                if (result != null && result.categories != null) {
                    for (ContentCategoryObject c : result.categories) {
                        // The first entry is taken while nothing is chosen, and any later entry
                        // whose id equals appId replaces it. For example, with [A, B(id = appId),
                        // C] the result is A, then B, and C does not match, so B is kept. If no id
                        // matches, the first entry stays; a null first entry is skipped by the
                        // next one.
                        if (category == null || (c != null && appId.equals(c.categoryId))) {
                            category = c;
                        }
                    }
                }
                view.onCategoryFetched(category);
            }

            @Override
            public void onException(String code, String reason) {
                CircleLogger.log("fetch category error ", code, reason);
                // A failed query reports null, the same as an answer with no categories, so the
                // view handles both alike.
                view.onCategoryFetched(null);
            }

            @Override
            public void onProgress(ContentCategoryResultObject result, int progress) {
            }
        });
    }

    /** A first page (with the model's post on top) or the next page; a failure shows an empty page. */
    public void fetchFeeds(final boolean isLoadMore, FetchContentSpecialTopModel model,
                           final PostsPreviewDataBridgeManager.ILoadMoreListener listener) {
        // Only a load-more request uses the stored cursor; a first page always asks from "0" with
        // the model's post on top.
        FetchCategoryContentsRequestModel request = ProfessionCirclePresenter.a(category, isLoadMore ? cursor : "0", model, null);
        // When no request can be built, the method returns without calling the view or the
        // listener, so the caller hears nothing back.
        if (request == null) {
            return;
        }
        ContentRequestManager.getInstance().fetchContentsForCategory(request, new ApiEventListener<FetchCategoryContentsResponseObject>() {
            @Override
            public void onDataReceived(FetchCategoryContentsResponseObject response) {
                List<ContentObject> contents = response == null ? null : response.contents;
                // A null response leaves the cursor unchanged, so the next load-more repeats the
                // same page.
                if (response != null) {
                    cursor = response.nextCursor;
                }
                deliver(contents);
            }

            @Override
            public void onException(String code, String reason) {
                CircleLogger.log("fetch feeds error ", code, reason);
                deliver(null);
            }

            @Override
            public void onProgress(FetchCategoryContentsResponseObject response, int progress) {
            }

            // Both outcomes end here. fromCache is always false because these pages come straight
            // from the server.
            private void deliver(List<ContentObject> contents) {
                view.showFeeds(contents, isLoadMore, false);
                if (listener != null) {
                    listener.onLoadMore(contents);
                }
            }
        });
    }
}
