/*
 * Scroll listener that keeps the activity's scroll state, load state, bottom mode and sticky top
 * menu in step with the chat list. onScrollStateChanged records each state, finishes pending work
 * once the list is idle and closes the message popup while it moves. onScroll loads older history,
 * chooses bottom mode and tracks how far the sticky view has moved.
 */
package com.alibaba.android.dingtalkim.activities

import android.widget.AbsListView

import com.alibaba.android.dingtalkim.chatcontext.ui.TopMenuManager

import unnamed.ImFeatureFlags

/**
 * 滚动监听器
 */
internal class ChatMsgScrollListener(private val activity: ChatMsgActivity) : AbsListView.OnScrollListener {
    /**
     * Whether the list could scroll up at the last onScroll that reached the bottom; used to catch
     * the change from false to true.
     */
    private var prevCanScrollUp = false
    
    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        activity.onScrollStarted()
        activity.scrollState = scrollState
        activity.topMenuManager?.let { topMenuManager ->
            topMenuManager.headerState?.let { headerState ->
                if (headerState.isActive()) {
                    when (scrollState) {
                        AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL, AbsListView.OnScrollListener.SCROLL_STATE_FLING -> {
                            if (topMenuManager.stickyView == null) {
                                topMenuManager.update(view)
                            }
                        }
                    }
                    // At idle the accumulated sticky offset starts again from 0 for the next
                    // gesture.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        topMenuManager.stickyOffset = 0
                    }
                }
            }
        }
        // A scroll to the bottom requested during movement waits until the list settles, and the
        // pending flag is cleared either way.
        if (activity.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (activity.pendingScrollToBottom) activity.scrollToBottom("onScrollStateChanged")
            activity.pendingScrollToBottom = false

            activity.updateLoadState()
        } else {
            activity.messagePopup?.dismiss()
        }
        
    }
    
    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // Runs only when the last item is visible and the flag is on; history loads once, when the
        // list first becomes scrollable upward, not on every callback.
        if (firstVisibleItem + visibleItemCount == totalItemCount && ImFeatureFlags.isChatPageHeightChangeFixEnabled()) {
            val canScrollUp = activity.listContainer.listView.canScrollVertically(-1)
            if (!prevCanScrollUp && canScrollUp) {
                activity.loadMoreHistory()
            }
            prevCanScrollUp = canScrollUp
        }

        val list = activity.listModel
        if (list != null && list.messages != null && list.messages.size > 0
            && activity.listContainer != null && activity.listContainer.listView != null
        ) {
            val listView = activity.listContainer.listView
            val lastChildView = listView.getChildAt(listView.childCount - 1)
            // Positions count headers, messages and footers, so 1 header, 1 footer and 20 messages
            // give 22 and the last position is 21.
            val listLastPosition: Int = listView.headerViewsCount + listView.footerViewsCount + list.messages.size
            // 最后一项可见、有更多内容且最后一个子视图完整显示时进入底部模式
            val bottomMode = listView.lastVisiblePosition == listLastPosition - 1 && list.hasMore && lastChildView != null && lastChildView.bottom <= activity.listContainer.height

            activity.listContainer.setBottomMode(bottomMode)
            if (!activity.isLoadingMore && activity.shouldAutoLoad) {
                activity.updateLoadState()
            }
        }

        activity.topMenuManager?.let { topMenuManager ->
            topMenuManager.headerState?.let { headerState ->
                if (headerState.isActive()) {
                    // nothing sticky.
                    if (topMenuManager.stickyView == null) {
                        // With no sticky view yet, the manager picks one and the callback stops.
                        topMenuManager.update(view); return
                    }

                    // sticky view has been rebound.
                    if (topMenuManager.stickyView.parent !== view
                        || view.getPositionForView(topMenuManager.stickyView) != topMenuManager.stickyPosition
                    ) {
                        topMenuManager.stickyView = null; return
                    }
                    // The offset adds up the sticky view's movement since lastStickyTop; tops of
                    // 100 and then 70 add -30, and past SCROLL_THRESHOLD in either direction the
                    // manager is reset.
                    val delta = topMenuManager.stickyView.top - topMenuManager.lastStickyTop
                    topMenuManager.stickyOffset = (topMenuManager.stickyOffset + delta).toInt()
                    if (Math.abs(topMenuManager.stickyOffset) > TopMenuManager.SCROLL_THRESHOLD) {
                        topMenuManager.reset()
                    }
                    topMenuManager.update(view)
                    return
                }
            }
        }
    }
}
