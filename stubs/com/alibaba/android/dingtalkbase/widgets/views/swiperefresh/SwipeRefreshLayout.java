// Stand-in for the maker's copy of the pull-to-refresh layout: the support library's SwipeRefreshLayout.
package com.alibaba.android.dingtalkbase.widgets.views.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The spinner travels from start to end (no scale). */
    public void setProgressViewOffset(int start, int end) {
        setProgressViewOffset(false, start, end);
    }
}
