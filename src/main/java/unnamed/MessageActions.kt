package unnamed

import com.alibaba.android.dingtalkim.activities.ChatMsgActivity
import com.alibaba.android.dingtalkim.imtools.reply.MarkdownReplyUtils
import com.alibaba.wukong.im.Message

/**
 * What the chat's message menu does with a message: read its numeric extensions, show it, quote it.
 */
object MessageActions {

    /** The mentions a quote puts into the input: the quoted sender under the name shown. */
    class QuoteAtInfo {
        val atUidMap = HashMap<Long, String>()
    }

    @JvmStatic
    fun getLongExtension(message: Message, key: String): Long = NumberParser.parseLong(message.extension(key))

    /** The chat shows the message in its list (there is no separate detail page here). */
    @JvmStatic
    fun openMessageDetail(activity: ChatMsgActivity, message: Message) {
        activity.checkLoadToAnchor(activity.conversationId, message.messageId(), true)
    }

    /** The quote bar above the input shows the quoted text. */
    @JvmStatic
    fun bindQuote(message: Message, quoteManager: ChatMsgActivity.QuoteManager) {
        quoteManager.showQuote(MarkdownReplyUtils.getPlainText(message) ?: "")
    }

    @JvmStatic
    fun buildQuoteAtInfo(message: Message, userName: String?): QuoteAtInfo {
        val info = QuoteAtInfo()
        info.atUidMap[message.senderId()] = userName ?: ""
        return info
    }
}
