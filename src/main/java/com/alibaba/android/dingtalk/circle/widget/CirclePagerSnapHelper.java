package com.alibaba.android.dingtalk.circle.widget;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

/**
 * Snaps a pager one page at a time and tells its listener of the page a fling settles on.
 */
public class CirclePagerSnapHelper extends PagerSnapHelper {

    public interface PageListener {
        void onPageSnapped(int position);
    }

    public PageListener pageListener;

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (position != RecyclerView.NO_POSITION && pageListener != null) {
            pageListener.onPageSnapped(position);
        }
        return position;
    }
}
