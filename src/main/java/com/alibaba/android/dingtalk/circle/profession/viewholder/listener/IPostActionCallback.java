package com.alibaba.android.dingtalk.circle.profession.viewholder.listener;

import android.view.MotionEvent;

/**
 * Told of a like on a page: when it is tapped (at the touch) and when the like request is answered.
 */
public interface IPostActionCallback {
    void onLikeAction(boolean like, MotionEvent event);

    void onLikeActionConfirmed(boolean startLike, boolean success, boolean like);
}
