package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.laiwang.photokit.swipe.SwipeObject;

/**
 * A page of the post preview pager: the subclass inflates its layout and hands back the view that
 * holds the page's content. The content zooms in from the swipe target (the post it was opened
 * from) to the full page, or shows at once.
 */
public abstract class BasePostPreviewLayout extends FrameLayout {

    /** Told when a swiped page closes and as the page's background fades while it is dragged. */
    public interface SwipeListener {
        void onSwipeClose();

        boolean onUpdateBackground(float progress);
    }

    protected final View containerView;

    private SwipeObject swipeObject;
    private SwipeListener swipeListener;
    private int pageWidth;
    private int pageHeight;
    private boolean enableDrag;

    public BasePostPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        containerView = inflateLayout();
    }

    public abstract View inflateLayout();

    public View getContainerView() {
        return containerView;
    }

    public void setSwipeParams(SwipeObject swipeObject, SwipeListener listener, int width, int height) {
        this.swipeObject = swipeObject;
        this.swipeListener = listener;
        this.pageWidth = width;
        this.pageHeight = height;
    }

    public void setEnableDrag(boolean enabled) {
        this.enableDrag = enabled;
    }

    public boolean isEnableDrag() {
        return enableDrag;
    }

    /**
     * Zooms the content from the swipe target to the full page over duration ms (at once when there
     * is no target or no duration), then runs endAction, as an animation's end, after the layout.
     */
    public void playZoomAnimation(final Runnable endAction, boolean first, int duration) {
        View target = containerView != null ? containerView : this;
        setVisibility(VISIBLE);
        if (swipeObject == null || pageWidth <= 0 || pageHeight <= 0 || duration <= 0) {
            showImmediately(true);
            if (endAction != null) {
                post(endAction);
            }
            return;
        }
        target.setPivotX(0);
        target.setPivotY(0);
        target.setScaleX((float) swipeObject.width / pageWidth);
        target.setScaleY((float) swipeObject.height / pageHeight);
        target.setTranslationX(swipeObject.centerX - swipeObject.width / 2.0f);
        target.setTranslationY(swipeObject.centerY - swipeObject.height / 2.0f);
        target.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(duration)
                .withEndAction(endAction).start();
    }

    /** Releases the page's video; a page without one only stops its zoom. */
    public void destroyVideo() {
        (containerView != null ? containerView : this).animate().cancel();
    }

    /** Whether a long press on the page is ignored; a page with a menu says so. */
    public boolean isLongPressDisabled() {
        return false;
    }

    public void showImmediately(boolean visible) {
        View target = containerView != null ? containerView : this;
        target.animate().cancel();
        target.setScaleX(1);
        target.setScaleY(1);
        target.setTranslationX(0);
        target.setTranslationY(0);
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
