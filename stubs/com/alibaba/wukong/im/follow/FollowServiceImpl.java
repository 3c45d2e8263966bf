// Stand-in for the IM engine's follow service (the follow server is not here): keeps the signed-in user's follow
// relations in memory, answers follow, unfollow and following pages from them and tells its listeners of each change.
package com.alibaba.wukong.im.follow;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Follow;
import com.alibaba.wukong.im.FollowListener;
import com.alibaba.wukong.im.FollowService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FollowServiceImpl implements FollowService {

    private final Map<Long, Follow.FollowStatus> relations = new LinkedHashMap<>();
    private final List<FollowListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Unlike the engine, which asks the follow server and answers later, this stub changes the
     * relation only in its in-memory map and hands the result to the callback at once; unfollow
     * does the same, and the type argument is ignored.
     */
    @Override
    public void follow(int type, long openId, Callback<Follow> callback) {
        callback.onSuccess(update(openId, true));
    }

    @Override
    public void unfollow(int type, long openId, Callback<Follow> callback) {
        callback.onSuccess(update(openId, false));
    }

    @Override
    public synchronized void listFollowings(int offset, int type, int size, Callback<List<Follow>> callback) {
        List<Follow> page = new ArrayList<>();
        int index = 0;
        for (Map.Entry<Long, Follow.FollowStatus> entry : relations.entrySet()) {
            if (index++ >= offset && page.size() < size) {
                page.add(new Follow(entry.getKey(), entry.getValue()));
            }
        }
        callback.onSuccess(page);
    }

    @Override
    public void addListener(FollowListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private Follow update(long openId, boolean follow) {
        Follow result;
        synchronized (this) {
            Follow.FollowStatus old = relations.get(openId);
            boolean followedBack = old == Follow.FollowStatus.FOLLOWED || old == Follow.FollowStatus.BOTHWAY_FOLLOW;
            Follow.FollowStatus status = follow
                    ? (followedBack ? Follow.FollowStatus.BOTHWAY_FOLLOW : Follow.FollowStatus.FOLLOWING)
                    : (followedBack ? Follow.FollowStatus.FOLLOWED : Follow.FollowStatus.NONE);
            relations.put(openId, status);
            result = new Follow(openId, status);
        }
        for (FollowListener listener : listeners) {
            listener.onChanged(Collections.singletonList(result));
        }
        return result;
    }
}
