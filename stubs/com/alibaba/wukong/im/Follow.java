// Stand-in for the IM engine's follow relation model: an account's open id and the follow status with it.
package com.alibaba.wukong.im;

public class Follow {

    public enum FollowStatus {
        NONE, FOLLOWING, FOLLOWED, BOTHWAY_FOLLOW
    }

    private final long openId;
    private final FollowStatus status;

    public Follow(long openId, FollowStatus status) {
        this.openId = openId;
        this.status = status;
    }

    public long getOpenId() {
        return openId;
    }

    public FollowStatus getStatus() {
        return status;
    }
}
