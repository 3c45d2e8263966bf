// Stand-in for the base library's consecutive-like animator (its like-burst animation is not here): it keeps the
// anchor view it is bound to, counts the likes it is asked to show and fades the anchor out.
package com.alibaba.android.dingtalkbase.widgets.animator;

import android.app.Activity;
import android.view.View;

public class ConsecutiveLikeAnimator {

    private View anchor;
    public int shownLikes;

    public ConsecutiveLikeAnimator(Activity activity, boolean fullScreen) {
    }

    public void bindAnchor(View anchor, int offsetY, boolean zoom) {
        this.anchor = anchor;
    }

    public void showLikes(int count, boolean animate) {
        shownLikes += count;
        if (anchor != null) {
            anchor.setAlpha(1f);
            anchor.setVisibility(View.VISIBLE);
        }
    }

    public void fadeOut(long duration) {
        if (anchor != null) {
            anchor.animate().alpha(0f).setDuration(duration).start();
        }
    }
}
