/*
 * Turns a feed category, cursor and top-post settings into a paged fetch request; the static
 * method keeps no state, so any caller may use it.
 */
package com.alibaba.android.dingtalk.circle.profession.presenter;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchCategoryContentsRequestModel;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchContentSpecialTopModel;

/**
 * Builds the circle feed requests.
 */
public final class ProfessionCirclePresenter {

    /**
     * Every request built here asks for this many posts per page.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * The request for the page at cursor of a category; null without a category.
     */
    public static FetchCategoryContentsRequestModel a(ContentCategoryObject category, String cursor, FetchContentSpecialTopModel specialTop, String pushCategoryId) {
        // Without a category there is no id to fetch by, so callers get null rather than a
        // request.
        if (category == null) {
            return null;
        }
        FetchCategoryContentsRequestModel request = new FetchCategoryContentsRequestModel();
        request.categoryId = category.categoryId;
        request.pushCategoryId = pushCategoryId;
        request.cursor = cursor;
        request.size = PAGE_SIZE;
        request.specialTop = specialTop;
        return request;
    }
}
