package com.alibaba.android.dingtalk.circle.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.android.dingtalkbase.widgets.ExpandableTextView;

/**
 * A post's summary: an expandable text whose own click (set by the page) may open the post's
 * comments; the pager keeps each post's collapse state by post.
 */
public class PlusExpandableTextView extends ExpandableTextView {

    public PlusExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    /** A post's collapse state as the pager keeps it. */
    public static class CollapsedState {
    }
}
