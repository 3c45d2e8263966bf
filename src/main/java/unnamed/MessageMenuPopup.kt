package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity
import com.alibaba.android.dingtalkim.activities.MsgForwardActivity
import com.alibaba.android.dingtalkim.imtools.reply.MarkdownReplyUtils
import com.alibaba.wukong.im.Conversation
import com.alibaba.wukong.im.IMEngine
import com.alibaba.wukong.im.Message
import java.io.Serializable

/**
 * The chat's message menu over a pressed message, its items in the order of the registry's menu list: copy, forward,
 * reply (quote, or a markdown reply to a markdown message). Each showing starts a new request seed of the chat, so only the results of this menu are taken.
 */
class MessageMenuPopup(private val activity: ChatMsgActivity) : PopupWindow(activity) {

    private val items = LinearLayout(activity)

    init {
        contentView = items
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
    }

    fun show(conversation: Conversation?, message: Message, params: MessageMenuParams) {
        activity.requestSeed = System.currentTimeMillis()
        items.removeAllViews()
        val text = MarkdownReplyUtils.getPlainText(message) ?: params.markdownText
        if (!TextUtils.isEmpty(text)) {
            addItem(R.string.chat_menu_copy) {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("message", text))
            }
        }
        addItem(R.string.chat_menu_forward) {
            activity.startActivity(Intent(activity, MsgForwardActivity::class.java)
                .putExtra("message_id", message.messageId().toString())
                .putExtra("intent_key_menu_seed", activity.requestSeed))
        }
        addItem(R.string.dt_im_message_quote) {
            // A markdown message (content 1200/1205) gets a markdown reply, any other a quote.
            val type = message.messageContent()?.type()
            val action = if (type == 1200 || type == 1205) ChatMsgActivity.ReplyActions.MARKDOWN_REPLY else ChatMsgActivity.ACTION_QUOTE
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent(action)
                .putExtra("message", message as Serializable)
                .putExtra("user_name", senderName(conversation, message))
                .putExtra("intent_key_menu_seed", activity.requestSeed))
        }
        showAsDropDown(params.anchorView ?: params.sourceView)
    }

    private fun addItem(textRes: Int, action: () -> Unit) {
        val item = TextView(activity)
        item.setText(textRes)
        item.setOnClickListener {
            dismiss()
            action()
        }
        items.addView(item)
    }

    /** The peer of a single chat goes by the chat's title; any other sender by its uid (no user names here). */
    private fun senderName(conversation: Conversation?, message: Message): String =
        if (conversation != null && conversation.type() == 1 && message.senderId() != IMEngine.getUid()) {
            conversation.title()
        } else {
            message.senderId().toString()
        }
}
