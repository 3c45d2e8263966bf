/*
 * Opens the message context menu when a chat list item is long-pressed, skipping system messages
 * and select mode. The menu anchors on the bubble content view for styled or card bubbles, on the
 * combined-card view for combined cards, and on the pressed view otherwise. Markdown messages of
 * type 1200 or 1205 whose plain text is empty first get their text extracted from the item view
 * and cached on the message. If the activity has a drag helper, it also starts dragging the
 * content view.
 */
package com.alibaba.android.dingtalkim.activities

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import com.alibaba.android.dingtalkim.imtools.reply.MarkdownReplyUtils
import com.alibaba.wukong.im.Message

import unnamed.MessageTypeChecks
import unnamed.MessageUtils
import unnamed.MessageMenuLauncher
import unnamed.MessageMenuParams
import unnamed.ImFeatureFlags
import unnamed.R

/**
 * 消息项长按监听器
 */
internal class ChatMsgItemLongClickListener(private val activity: ChatMsgActivity) : AdapterView.OnItemLongClickListener {
    
    override fun onItemLongClick(parent: AdapterView<*>, view: View, position: Int, id: Long): Boolean {
        if (activity.conversation == null || activity.messageAdapter == null) {
            return false
        }
        var textSelect = false
        if (view is TextView) {
            textSelect = view.isTextSelectable
        }
        // Header views take the first list positions, so with 2 headers position 5 maps to adapter
        // index 3; positions inside the headers give negative indices and are ignored.
        val offset: Int = activity.listContainer.listView.headerViewsCount
        val realPosition = position - offset
        if (realPosition >= 0 && realPosition < activity.messageAdapter.count) {
            val message: Message? = activity.messageAdapter.getMessageAt(realPosition)
            if (message != null && message.creatorType() != Message.CreatorType.SYSTEM) {
                if (!activity.isInSelectMode()) {
                    // getChildAt takes an index among visible children, so the list position is
                    // made relative to the first visible position; the result is null when the
                    // item is off screen.
                    val messageView = parent.getChildAt(position - parent.firstVisiblePosition)
                    val params = MessageMenuParams().apply {
                        this.menu = activity.messagePopup
                        this.sourceView = view
                        this.host = activity
                        if (messageView != null && (MessageTypeChecks.isStyledBubble(message) || MessageTypeChecks.isCardBubble(message))) {
                            this.anchorView = messageView.findViewById<View>(R.id.chatting_content_view_stub) ?: view
                        } else if (MessageUtils.isCombinedCard(message)) {
                            this.anchorView = messageView.findViewById<View>(R.id.combined_card_view) ?: view
                        } else {
                            this.anchorView = view
                        }
                        this.textSelectable = textSelect
                        this.showFullMenu = true
                        if (message.messageContent() != null &&
                            (message.messageContent().type() == 1200 ||
                                    message.messageContent().type() == 1205) && TextUtils.isEmpty(
                                MarkdownReplyUtils.getPlainText(message)
                            )
                        ) {
                            markdownText = MessageTypeChecks.extractText(messageView)
                            message.putMemoryCache("NormalMarkdownText", markdownText)
                        }
                    }
                    // The feature flag picks between MessageMenuLauncher and showing the popup
                    // directly, with the same parameters either way.
                    if (ImFeatureFlags.isMsgVoaAvailable()) {
                        MessageMenuLauncher.show(activity.messagePopup, activity.conversation, message, params)
                    } else {
                        activity.messagePopup.show(activity.conversation, message, params)
                    }
                    activity.dragHelper?.let { dragHelper ->
                        val dragContentView = view.findViewById<View>(R.id.chatting_content_view_stub) ?: view
                        dragHelper.startDrag(dragContentView, message)
                    }
                }
            }
        }

        // The long press is consumed only when the pressed view is not selectable text, so a
        // selectable TextView still receives it.
        return !textSelect
    }
}
