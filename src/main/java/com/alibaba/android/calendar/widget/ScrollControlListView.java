package com.alibaba.android.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/** The list mode's list: it knows while the user drags it. */
public class ScrollControlListView extends ListView {
    /** Set while a finger drags the list, cleared when it lifts or an item is tapped. */
    public boolean touchMoving;

    private OnScrollListener scrollListViewListener;

    public ScrollControlListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListViewListener != null) {
                    scrollListViewListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListViewListener != null) {
                    scrollListViewListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    /** The listener of the list's scrolls (told of scrolls only, not when it is set). */
    public void setOnScrollListViewListener(OnScrollListener listener) {
        scrollListViewListener = listener;
    }

    public void setTouchMoving(boolean touchMoving) {
        this.touchMoving = touchMoving;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            touchMoving = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchMoving = false;
        }
        return super.onTouchEvent(ev);
    }
}
