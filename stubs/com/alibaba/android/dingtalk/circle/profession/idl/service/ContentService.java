// Stand-in for the circle content server (its server isn't here): a local service that keeps the categories and
// posts it is given and answers category queries and feed pages (cursor = index of the next post) from them.
package com.alibaba.android.dingtalk.circle.profession.idl.service;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryResultObject;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchCategoryContentsRequestModel;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.FetchCategoryContentsResponseObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContentService {

    private static final ContentService INSTANCE = new ContentService();

    private final Map<String, ContentCategoryObject> categories = new LinkedHashMap<>();
    private final Map<String, List<ContentObject>> contents = new LinkedHashMap<>();

    public static ContentService getInstance() {
        return INSTANCE;
    }

    public synchronized void putContents(ContentCategoryObject category, List<ContentObject> posts) {
        categories.put(category.categoryId, category);
        contents.put(category.categoryId, new ArrayList<>(posts));
    }

    public synchronized void clear() {
        categories.clear();
        contents.clear();
    }

    public synchronized void queryCategories(ApiEventListener<ContentCategoryResultObject> listener) {
        ContentCategoryResultObject result = new ContentCategoryResultObject();
        result.categories = new ArrayList<>(categories.values());
        listener.onDataReceived(result);
    }

    public synchronized void fetchCategoryContents(FetchCategoryContentsRequestModel request, ApiEventListener<FetchCategoryContentsResponseObject> listener) {
        List<ContentObject> posts = contents.get(request.categoryId);
        if (posts == null) {
            listener.onException("404", "no category " + request.categoryId);
            return;
        }
        int start;
        try {
            start = Integer.parseInt(request.cursor);
        } catch (NumberFormatException e) {
            listener.onException("400", "bad cursor " + request.cursor);
            return;
        }
        List<ContentObject> ordered = new ArrayList<>(posts);
        if (start == 0 && request.specialTop != null) {
            for (int i = 0; i < ordered.size(); i++) {
                if (ordered.get(i).postId == request.specialTop.postId) {
                    ordered.add(0, ordered.remove(i));
                    break;
                }
            }
        }
        int end = Math.min(ordered.size(), start + Math.max(request.size, 1));
        FetchCategoryContentsResponseObject response = new FetchCategoryContentsResponseObject();
        response.contents = start < end ? new ArrayList<>(ordered.subList(start, end)) : new ArrayList<ContentObject>();
        response.nextCursor = String.valueOf(end);
        response.hasMore = end < ordered.size();
        listener.onDataReceived(response);
    }
}
