/*
 * Drives paged loading of a category's feed for a view. refresh resets the cursor to "0" and
 * fetches the first page, and loadMore fetches the next page from the stored cursor. Both go
 * through fetchFeed, which builds the request and reports results, empty or failed, through
 * onPushFeedCompleted. The loading flag lets one fetch run at a time: the public entry points set
 * it, and every exit of fetchFeed or its callback clears it. queryCategories runs on its own
 * through CategoryQueryListener.
 */
package com.alibaba.android.dingtalk.circle.profession.push;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryResultObject;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchCategoryContentsRequestModel;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchContentSpecialTopModel;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.FetchCategoryContentsResponseObject;
import com.alibaba.android.dingtalk.circle.profession.presenter.ProfessionCirclePresenter;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.utils.NetworkUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppContextHolder;
import unnamed.CircleLogger;
import unnamed.ContentRequestManager;
import unnamed.UtTracker;

public final class PushFeedPresenter {

    public interface IPushFeedView {
        void onLoadCategoryCompleted(ContentCategoryResultObject resultObject);

		void onPushFeedCompleted(List<ContentObject> feeds, boolean isRefresh, boolean isReSort);
    }

    final IPushFeedView view;
    final ContentCategoryObject category;
    private final FetchContentSpecialTopModel specialTopModel;
    final String categoryId;
    /**
     * True while a fetch is in flight; refresh and loadMore claim it with getAndSet(true) and
     * return early if it was already claimed.
     */
    final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Paging position sent with each request; "0" asks for the first page, and each successful
     * response replaces it with its nextCursor.
     */
    String cursor = "0";
    boolean hasMore = true;

    public PushFeedPresenter(ContentCategoryObject contentCategoryObject, FetchContentSpecialTopModel model, String categoryId, IPushFeedView mView) {
        this.view = mView;
        this.category = contentCategoryObject;
        this.specialTopModel = model;
        this.categoryId = categoryId;
    }

    public final void refresh(boolean fetchSpTop) {
        // A refresh issued while any fetch is running is dropped, not queued.
        if (loading.getAndSet(true)) return;

        cursor = "0";
        hasMore = true;

        fetchFeed(true, fetchSpTop);
    }

    public final void loadMore() {
        // With no more pages, the view still gets a completion call with null and isRefresh false,
        // although no request is made.
        if (!hasMore) {
            if (null != view) {
				view.onPushFeedCompleted(null, false, false);
            }
            return;
        }

        if (loading.getAndSet(true)) return;

        fetchFeed(false, false);
    }

    private void fetchFeed(final boolean isRefresh, boolean fetchSpTop) {
        if (isViewDetached()) {
            loading.set(false);
            return;
        }

        // When offline, the view is told at once with null items and no request is sent.
        if (!NetworkUtils.isNetWorkAvailable(AppContextHolder.a().c())) {
			this.view.onPushFeedCompleted(null, isRefresh, false);
            loading.set(false);
            return;
        }

        if (isRefresh) {
            UtTracker.a().a(category.categoryId);
        }

        // The special-top model goes into the request only on a refresh that asked for it; a null
        // model from the builder ends the fetch and frees the loading flag.
        FetchCategoryContentsRequestModel requestModel = ProfessionCirclePresenter.a(category, cursor, isRefresh && fetchSpTop ? specialTopModel : null, categoryId);
        if (requestModel == null) {
            loading.set(false);
            return;
        }

        ContentRequestManager.a().fetchContentsForCategory(requestModel, new ApiEventListener() {
            @Override
            public void onDataReceived(Object o) {
                FetchCategoryContentsResponseObject resultObject = (FetchCategoryContentsResponseObject) o;
                if (null != resultObject) {
                    // Cursor and hasMore are stored before the view is notified, but loading is
                    // cleared only afterwards, so a loadMore called from inside
                    // onPushFeedCompleted is ignored.
                    cursor = resultObject.nextCursor;
                    hasMore = resultObject.hasMore;
                    view.onPushFeedCompleted(resultObject.contents, isRefresh, false);
                } else {
					view.onPushFeedCompleted(null, isRefresh, false);
                }

                loading.set(false);
            }

            @Override
            public void onException(String s, String s1) {
                CircleLogger.a("fetch push feed error ", ", s ", s, ", s1 ", s1);

                loading.set(false);
				view.onPushFeedCompleted(null, isRefresh, false);
            }

            @Override
            public void onProgress(Object o, int i) {

            }
        });
    }

    public final void queryCategories() {
        ContentRequestManager.a().queryCategories(new CategoryQueryListener(this));
    }

    private boolean isViewDetached() {
        return null == view;
    }
}
