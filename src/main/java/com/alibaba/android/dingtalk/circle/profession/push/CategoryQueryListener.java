/*
 * Passes a category query's outcome to the presenter's view: the result on success, or null after
 * logging on error. Nothing is passed on when the presenter has no view.
 */
package com.alibaba.android.dingtalk.circle.profession.push;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryResultObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.CircleLogger;

final class CategoryQueryListener implements ApiEventListener {
	final PushFeedPresenter presenter;

	CategoryQueryListener(PushFeedPresenter pushFeedPresenter) {
		this.presenter = pushFeedPresenter;
	}

	@Override
	public final void onDataReceived(Object o) {
		// A null result casts without error and reaches the view as null, the same as an error
		// does.
		ContentCategoryResultObject resultObject = (ContentCategoryResultObject) o;
		if (null != presenter.view) {
			presenter.view.onLoadCategoryCompleted(resultObject);
		}
	}

	@Override
	public final void onException(String s, String s1) {
		CircleLogger.a("queryCategories error ", ", s ", s, ", s1 ", s1);
		if (null != presenter.view) {
			presenter.view.onLoadCategoryCompleted(null);
		}
	}

	@Override
	public final void onProgress(Object o, int i) {

	}
}
