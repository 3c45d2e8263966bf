package com.alibaba.android.dingtalk.circle.profession.data;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.laiwang.photokit.swipe.SwipeObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands a feed's posts to the preview pager it opens: the feed registers itself as a bridge under a
 * key, the pager looks it up by that key and asks it for more posts as it pages on.
 */
public final class PostsPreviewDataBridgeManager {

    public interface ILoadMoreListener {
        void onLoadMore(List contentObjects);
    }

    /** A feed as the pager sees it; a feed outside a group subscription keeps the defaults. */
    public interface IDataBridge {
        List<ContentObject> getContentObjects();

        void loadMoreContentObjects(ILoadMoreListener listener);

        SwipeObject getSwipeObject(ContentObject contentObject, int pagePos);

        default boolean isFromGroupSubscribe() {
            return false;
        }

        default String getGroupSubscribeCid() {
            return null;
        }

        default boolean hasGroupSubscribed() {
            return false;
        }

        default long getGroupSubscribeUid() {
            return -1;
        }
    }

    private static final PostsPreviewDataBridgeManager INSTANCE = new PostsPreviewDataBridgeManager();

    private final Map<String, IDataBridge> bridges = new HashMap<>();

    public static PostsPreviewDataBridgeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String key, IDataBridge bridge) {
        bridges.put(key, bridge);
    }

    public synchronized void unregister(String key) {
        bridges.remove(key);
    }

    public synchronized IDataBridge getBridge(String key) {
        return bridges.get(key);
    }
}
