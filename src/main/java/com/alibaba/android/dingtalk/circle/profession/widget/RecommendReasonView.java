/*
 * Shows a recommendation reason as one line of text: bindReason hides the view when the reason or
 * its text is missing, and otherwise shows the text at the reason's own size in dp when it gives
 * one. The feed sets the background and text colour through the fixed setters, and binding never
 * touches them.
 */
package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.RecommendReasonObject;

/**
 * Why a post is recommended: the reason's text, in the reason's size; gone without one. A feed may
 * fix its background and text colour.
 */
public class RecommendReasonView extends TextView {

    private boolean fullScreenFeed;

    public RecommendReasonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedBackground(Drawable background) {
        setBackground(background);
    }

    public void setFixedTextColor(int color) {
        setTextColor(color);
    }

    public void setIsFullScreenFeed(boolean fullScreen) {
        fullScreenFeed = fullScreen;
    }

    public void bindReason(ContentObject content, RecommendReasonObject reason, String pageName) {
        if (reason == null || TextUtils.isEmpty(reason.text)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // A size of zero or less keeps whatever size the view already had, such as the size from a
        // previous bind or from its layout.
        if (reason.textSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, reason.textSize);
        }
        setText(reason.text);
    }
}
