package com.alibaba.android.dingtalkim.imtools;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * The chat's message list: a ListView that tells its listener when the top or the bottom is reached, when the user
 * scrolls, and when the top comes near enough to load history ahead (preload).
 */
public class ChatMsgListView extends FrameLayout {

    /** Rows from the top at which history is loaded ahead. */
    private static final int PRELOAD_ROWS = 5;

    public interface OnListViewArrivedListener {
        void onTopArrived();

        void onBottomArrived();

        void onUserScroll();

        void onPreLoad();
    }

    public final ListView listView;
    private OnListViewArrivedListener arrivedListener;
    private AbsListView.OnScrollListener scrollListener;
    private boolean preLoadEnabled = true;
    private boolean bottomMode;

    public ChatMsgListView(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL && arrivedListener != null) {
                    arrivedListener.onUserScroll();
                }
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (arrivedListener != null && visible > 0) {
                    if (first == 0 && view.getChildAt(0) != null && view.getChildAt(0).getTop() >= 0) {
                        arrivedListener.onTopArrived();
                    } else if (preLoadEnabled && first < PRELOAD_ROWS) {
                        preLoadEnabled = false;
                        arrivedListener.onPreLoad();
                    }
                    if (bottomMode && first + visible == total) {
                        arrivedListener.onBottomArrived();
                    }
                }
                if (scrollListener != null) {
                    scrollListener.onScroll(view, first, visible, total);
                }
            }
        });
    }

    public void setOnListViewArrivedListener(OnListViewArrivedListener listener) {
        this.arrivedListener = listener;
    }

    /** The scroll listener of the list itself, told after the arrival checks. */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /** A preload runs once, and again after it is enabled anew (when the load it started has ended). */
    public void setPreLoadEnabled(boolean enabled) {
        this.preLoadEnabled = enabled;
    }

    /** In bottom mode, newer messages remain to load below the last row: reaching it loads them. */
    public void setBottomMode(boolean bottomMode) {
        this.bottomMode = bottomMode;
    }

    public int getFirstVisibleDataPosition() {
        return Math.max(0, listView.getFirstVisiblePosition() - listView.getHeaderViewsCount());
    }

    public int getLastVisibleDataPosition() {
        return Math.max(0, listView.getLastVisiblePosition() - listView.getHeaderViewsCount());
    }

    /** Brings the message at the position into view (highlight: it is the anchor of a jump). */
    public void locateMessage(int position, com.alibaba.wukong.im.Message message, boolean smooth, boolean highlight) {
        scrollToDataPosition(position, smooth);
    }

    /** Scrolls to the data position (the message there), smoothly or at once. */
    public void scrollToDataPosition(int position, boolean smooth) {
        int at = position + listView.getHeaderViewsCount();
        if (smooth) {
            listView.smoothScrollToPosition(at);
        } else {
            listView.setSelection(at);
        }
    }
}
