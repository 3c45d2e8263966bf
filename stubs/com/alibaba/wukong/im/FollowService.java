// Stand-in for the IM engine's follow service contract (the follow server is not here; see follow/FollowServiceImpl).
package com.alibaba.wukong.im;

import com.alibaba.wukong.Callback;

public interface FollowService {
    void follow(int type, long openId, Callback<Follow> callback);

    void unfollow(int type, long openId, Callback<Follow> callback);

    void listFollowings(int offset, int type, int size, Callback<java.util.List<Follow>> callback);

    void addListener(FollowListener listener);
}
