package com.alibaba.android.dingtalk.circle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A summary text that can be expanded; the pager keeps each post's collapse state by post.
 */
public class PlusExpandableTextView extends TextView {

    public PlusExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A post's collapse state as the pager keeps it. */
    public static class CollapsedState {
    }
}
