// Stand-in for the UI library's card view: a frame with rounded corners and a foreground.
package com.alibaba.android.dingtalkui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class DtCardView extends FrameLayout {

    public DtCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(final float radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
