/*
 * Forwards swipe events from a video page: each background alpha change first updates the holder's
 * overlays, then goes to the optional wrapped listener, whose answer is returned. Close events
 * only pass through, and without a wrapped listener the result is false.
 */
package unnamed;

import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;

final class VideoSwipeListener implements BasePostPreviewLayout.SwipeListener {

    final VideoPagerItemHolder holder;
    final BasePostPreviewLayout.SwipeListener listener;

    VideoSwipeListener(VideoPagerItemHolder holder, BasePostPreviewLayout.SwipeListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onSwipeClose() {
        if (listener != null) {
            listener.onSwipeClose();
        }
    }

    @Override
    public final boolean onUpdateBackground(float alpha) {
        holder.onSwipeBackground(alpha);
        if (listener != null) {
            return listener.onUpdateBackground(alpha);
        }
        return false;
    }

}
