/*
 * Runs after a jump to an anchor message has placed it in the list, and highlights that message's
 * row if the row is on screen. It turns the adapter position into a visible child by adding the
 * header count and subtracting the first visible position. It then checks that the row's view
 * holder still shows the anchor message. When the feature flag and an anchor keyword are set, the
 * keyword is highlighted in the content text. When reply parameters exist, the matching partial
 * reply sets a highlight range. Preloading is turned back on at the end of every path past the
 * destroyed check.
 */
package com.alibaba.android.dingtalkim.activities

import android.text.TextUtils
import android.view.View
import com.alibaba.android.dingtalkim.adapters.AbsChatViewHolder
import com.alibaba.android.dingtalkim.adapters.HighlightKeywordListener
import unnamed.CollectionUtils
import unnamed.ImFeatureFlags
import unnamed.ListUtils
import unnamed.ImLogger
import unnamed.NumberParser
import unnamed.PairWrapper
import unnamed.ReplyHelper
import unnamed.ReplyRangeHelper
import unnamed.R
import unnamed.StringUtils2
import unnamed.TextHighlighter

internal class AnchorHighlightRunnable(
    private val parent: AnchorLoadListener,
    private val position: Int
) : Runnable {

    override fun run() {
        val host = this.parent.parent.activity
        val listView = host.messageListView
        if (host.isDestroyed() || listView == null) return

        var bindRange: PairWrapper<Int, Int>? = null
        val listView2 = listView.listView
        // Example: position 5 with 2 header views gives list index 7; with a first visible
        // position of 4 that is child 3.
        val index = this.position + (listView2?.headerViewsCount ?: 0)
        var childView: View? = null
        // A row outside the visible range has no child view, so it gets no highlight; the range
        // check also keeps getChildAt inside the visible children.
        if (listView2 != null && index >= listView2.firstVisiblePosition && index <= listView2.lastVisiblePosition) {
            childView = listView2.getChildAt(index - listView2.firstVisiblePosition)
        }

        if (childView != null) {
            val viewHolder = childView.tag as AbsChatViewHolder?
            val msg = this.parent.message
            // Row views are recycled, so the holder's bound message id must match the anchor
            // before anything is highlighted.
            if (viewHolder != null && msg != null && viewHolder.boundMessageId == msg.messageId()) {
                viewHolder.bindHighlight()

                if (ImFeatureFlags.isAnthorHighlightSupportEnabled() && !TextUtils.isEmpty(host.anchorKeyword)) {
                    val keyword = host.anchorKeyword
                    val color = R.color.ui_common_blue2_color
                    val textView = viewHolder.contentTextView()
                    if (!TextUtils.isEmpty(keyword) && textView != null) {
                        val text = textView.text
                        if (!TextUtils.isEmpty(text)) {
                            // The highlighted text replaces the current text in place, and the
                            // listener gets the holder, the color and the keyword.
                            textView.text = TextHighlighter.highlight(
                                text,
                                keyword!!,
                                HighlightKeywordListener(viewHolder, color, keyword!!)
                            )
                        }
                    }
                    ImLogger.logMessage("", StringUtils2.concat("highLightContent:mAnchorMessageKeyword=", host.anchorKeyword, "\uFF0Cmid=", msg.messageId()))
                }

                if (this.parent.parent.replyParams != null) {
                    // 0L is passed to the parser as its fallback value.
                    val replyMsgId = NumberParser.parseLong(this.parent.parent.replyParams!!["replyMsgId"] as String?, 0L)
                    val replyHelperInstance = ReplyHelper.instance
                    val rangeType = ReplyRangeHelper.getRangeType(msg!!)
                    val partialReplies = ReplyHelper.getPartialReplies(msg)
                    var matchedReply: PairWrapper<Int, Int>? = null
                    if (partialReplies != null) {
                        // The loop does not break, so if several partial replies share the id, the
                        // last one wins.
                        for (partialReply in partialReplies) {
                            if (partialReply.replyMsgId == replyMsgId) {
                                matchedReply = PairWrapper(partialReply.idxStart, partialReply.idxEnd)
                            }
                        }
                    }
                    if (matchedReply != null) {
                        var start = -1
                        var end = -1
                        // Map the reply's stored range onto the displayed text
                        val ranges = ReplyRangeHelper.mapRanges(msg, ListUtils.newList(matchedReply), rangeType)
                        if (!CollectionUtils.isEmpty(ranges)) {
                            start = (ranges[0].first ?: Integer.valueOf(-1)).toInt()
                            end = (ranges[0].second ?: Integer.valueOf(-1)).toInt()
                        }
                        // A start of 0 is accepted but an end of 0 is not, and -1 on either side
                        // leaves bindRange null.
                        if (start >= 0 && end > 0) {
                            bindRange = PairWrapper(start, end)
                        }
                    }
                    // This is called even when no reply matched, and then it passes null.
                    viewHolder.setHighlightRange(bindRange)
                }
            }
        }

        // Preloading is turned back on here after the jump; the error paths in AnchorLoadListener
        // and AnchorMessageCallback do the same.
        host.messageListView!!.setPreLoadEnabled(true)
    }
}
