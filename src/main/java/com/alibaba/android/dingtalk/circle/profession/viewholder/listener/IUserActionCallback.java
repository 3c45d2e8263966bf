package com.alibaba.android.dingtalk.circle.profession.viewholder.listener;

/**
 * Told when a post's author is followed or unfollowed from a page.
 */
public interface IUserActionCallback {
    void onFollowAction(long uid, String actionType, boolean follow);
}
