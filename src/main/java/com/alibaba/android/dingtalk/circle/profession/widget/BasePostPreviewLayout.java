package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A page of the post preview pager: the subclass inflates its layout and hands back the view that
 * holds the page's content.
 */
public abstract class BasePostPreviewLayout extends FrameLayout {

    protected final View containerView;

    public BasePostPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        containerView = inflateLayout();
    }

    public abstract View inflateLayout();

    public View getContainerView() {
        return containerView;
    }
}
