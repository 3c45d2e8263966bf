// Stand-in for the base library's expandable text: a text cut to a few lines that a tap expands and collapses,
// telling its listener as it starts and when its state changed.
package com.alibaba.android.dingtalkbase.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);

        void onExpandButtonVisibilityUpdate(boolean visible, int orientation);

        void onExpandStart(TextView textView, boolean isExpandOrCollapseAction);
    }

    private static final int COLLAPSED_LINES = 2;
    private OnExpandStateChangeListener expandListener;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> toggle());
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        expandListener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Expands the text, or collapses it back. */
    public void toggle() {
        if (expandListener != null) {
            expandListener.onExpandStart(this, true);
        }
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        if (expandListener != null) {
            expandListener.onExpandStart(this, false);
            expandListener.onExpandStateChanged(this, expanded);
        }
    }
}
