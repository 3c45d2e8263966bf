// Stand-in for the circle content server (its server isn't here): a local service that keeps the categories and
// posts it is given and answers category queries and feed pages (cursor = index of the next post) from them, single
// posts and lists of posts by id, and the pages of posts recommended after a post: the posts that follow it in its
// category (cursor "0" starts with the first, any other cursor is the 1-based position of the page's first post);
// it likes and unlikes the posts it holds; each answer comes on a later main-thread message.
package com.alibaba.android.dingtalk.circle.profession.idl.service;

import com.alibaba.android.dingtalk.circle.profession.idl.model.CCGetContentRequest;
import com.alibaba.android.dingtalk.circle.profession.idl.model.CCGetContentsRequest;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchPostContentRequestModel;
import com.alibaba.android.dingtalk.circle.profession.idl.object.FetchPostContentResponseObject;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryResultObject;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchCategoryContentsRequestModel;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.FetchCategoryContentsResponseObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One shared instance keeps categories and post lists in insertion-ordered maps keyed by category
 * id, and each method that reads or changes them is synchronized, so putContents and clear may
 * come from any thread while each answer runs later, outside the lock. A feed page is cut from a
 * copy of the list: on cursor "0" the post matching specialTop's id moves first, and a size below
 * 1 counts as 1, so five posts, cursor "2" and size 2 give the third and fourth, nextCursor "4"
 * and hasMore true. Non-integer cursors give "400" and unknown ids "404"; likes change only an id
 * set, which clear empties.
 */
public final class ContentService {

    private static final ContentService INSTANCE = new ContentService();

    private final Map<String, ContentCategoryObject> categories = new LinkedHashMap<>();
    private final Map<String, List<ContentObject>> contents = new LinkedHashMap<>();
    private final java.util.Set<Long> likedPosts = new java.util.HashSet<>();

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
        likedPosts.clear();
    }

    public synchronized void queryCategories(ApiEventListener<ContentCategoryResultObject> listener) {
        ContentCategoryResultObject result = new ContentCategoryResultObject();
        result.categories = new ArrayList<>(categories.values());
        answer(() -> listener.onDataReceived(result));
    }

    public synchronized void fetchCategoryContents(FetchCategoryContentsRequestModel request, ApiEventListener<FetchCategoryContentsResponseObject> listener) {
        List<ContentObject> posts = contents.get(request.categoryId);
        if (posts == null) {
            answer(() -> listener.onException("404", "no category " + request.categoryId));
            return;
        }
        int start;
        try {
            start = Integer.parseInt(request.cursor);
        } catch (NumberFormatException e) {
            answer(() -> listener.onException("400", "bad cursor " + request.cursor));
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
        answer(() -> listener.onDataReceived(response));
    }

    public synchronized void getPost(CCGetContentRequest request, ApiEventListener<ContentObject> listener) {
        ContentObject post = findPost(request.postId);
        if (post == null) {
            answer(() -> listener.onException("404", "no post " + request.postId));
            return;
        }
        answer(() -> listener.onDataReceived(post));
    }

    public synchronized void getPosts(CCGetContentsRequest request, ApiEventListener<List<ContentObject>> listener) {
        List<ContentObject> found = new ArrayList<>();
        if (request.contentRequest != null) {
            for (CCGetContentRequest one : request.contentRequest) {
                ContentObject post = findPost(one.postId);
                if (post != null) {
                    found.add(post);
                }
            }
        }
        answer(() -> listener.onDataReceived(found));
    }

    public synchronized void fetchPostContents(FetchPostContentRequestModel request, ApiEventListener<FetchPostContentResponseObject> listener) {
        List<ContentObject> related = null;
        for (List<ContentObject> posts : contents.values()) {
            for (int i = 0; i < posts.size(); i++) {
                if (posts.get(i).postId == request.postId) {
                    related = posts.subList(i + 1, posts.size());
                    break;
                }
            }
        }
        if (related == null) {
            answer(() -> listener.onException("404", "no post " + request.postId));
            return;
        }
        int start;
        try {
            start = Math.max(Integer.parseInt(request.cursor) - 1, 0);
        } catch (NumberFormatException e) {
            answer(() -> listener.onException("400", "bad cursor " + request.cursor));
            return;
        }
        int end = Math.min(related.size(), start + Math.max(request.size, 1));
        FetchPostContentResponseObject response = new FetchPostContentResponseObject();
        response.contents = start < end ? new ArrayList<>(related.subList(start, end)) : new ArrayList<ContentObject>();
        response.hasMore = end < related.size();
        answer(() -> listener.onDataReceived(response));
    }

    /** Likes or unlikes a post it holds for the user; the user's likes are kept by post id. */
    public synchronized void likePost(long postId, boolean like, ApiEventListener<Boolean> listener) {
        if (findPost(postId) == null) {
            answer(() -> listener.onException("404", "no post " + postId));
            return;
        }
        if (like) {
            likedPosts.add(postId);
        } else {
            likedPosts.remove(postId);
        }
        answer(() -> listener.onDataReceived(true));
    }

    /** Answers on a later main-thread message, as a server does, so a page asking while it lays out gets it after. */
    private static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private ContentObject findPost(long postId) {
        for (List<ContentObject> posts : contents.values()) {
            for (ContentObject post : posts) {
                if (post.postId == postId) {
                    return post;
                }
            }
        }
        return null;
    }
}
