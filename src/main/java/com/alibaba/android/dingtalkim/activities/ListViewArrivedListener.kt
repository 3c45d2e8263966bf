/*
 * Routes list scroll edges to loading on the chat activity. Reaching the top pulls history,
 * reaching the bottom loads newer messages, and the preload signal fetches history early, each
 * starting from currentLoadAnchor().
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.imtools.ChatMsgListView
import unnamed.AvLog

internal class ListViewArrivedListener(private val activity: ChatMsgActivity) : ChatMsgListView.OnListViewArrivedListener {

    override fun onTopArrived() {
        AvLog.log("im", null, "onTopArrived, pullHistoryMessage")
        this.activity.pullHistoryMessage(this.activity.currentLoadAnchor())
    }

    override fun onBottomArrived() {
        this.activity.loadNewerMessages(this.activity.currentLoadAnchor())
    }

    /**
     * A user scroll is passed on as it is, with no anchor.
     */
    override fun onUserScroll() {
        ChatMsgActivity.onUserScroll(this.activity)
    }

    override fun onPreLoad() {
        AvLog.log("im", null, "onPreLoad, pullHistoryMessage")
        this.activity.preloadHistoryMessage(this.activity.currentLoadAnchor(), "list_pre_load")
    }
}
