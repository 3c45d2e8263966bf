package com.alibaba.android.dingtalkim.imtools.reply;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

/**
 * Replies to markdown messages: the plain text a message carries.
 */
public final class MarkdownReplyUtils {

    private MarkdownReplyUtils() {
    }

    /** The message's text when its content holds one, else null (the text is then only in its rendered row). */
    public static String getPlainText(Message message) {
        MessageContent content = message == null ? null : message.messageContent();
        return content instanceof MessageContent.TextContent ? ((MessageContent.TextContent) content).text() : null;
    }
}
