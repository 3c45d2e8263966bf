// Stand-in for the base library's list view that tracks scroll motion for analytics; here a plain list view.
package com.alibaba.android.dingtalkbase.widgets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MotionTrackListView extends ListView {

    public MotionTrackListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
