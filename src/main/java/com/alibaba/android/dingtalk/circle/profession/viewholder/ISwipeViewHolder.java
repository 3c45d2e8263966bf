package com.alibaba.android.dingtalk.circle.profession.viewholder;

import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;
import com.alibaba.laiwang.photokit.swipe.SwipeObject;

/**
 * A pager page that zooms in from the post it was opened from and can be swiped back to it.
 */
public interface ISwipeViewHolder {
    void initSwipeParams(SwipeObject swipeObject, BasePostPreviewLayout.SwipeListener listener);

    boolean playZoomAnimationThenExecute(Runnable endAction, boolean first, int duration);

    void showWithoutAnimation();

    void setSwipeEnabled(boolean enabled);
}
