package com.alibaba.android.dingtalkim.imtools.reply;

import android.text.TextUtils;

import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.HashMap;
import java.util.Map;

import unnamed.NumberParser;

/**
 * Replies to markdown messages: the plain text a message carries, and the reply's head and mentions.
 */
public final class MarkdownReplyUtils {

    private MarkdownReplyUtils() {
    }

    /** The message's text when its content holds one, else null (the text is then only in its rendered row). */
    public static String getPlainText(Message message) {
        MessageContent content = message == null ? null : message.messageContent();
        return content instanceof MessageContent.TextContent ? ((MessageContent.TextContent) content).text() : null;
    }

    /** A message with content can be answered once it is known whom the reply answers. */
    public static boolean canReply(Message message, String userName) {
        return message != null && message.messageContent() != null && !TextUtils.isEmpty(userName);
    }

    /**
     * The reply's head: its title and the text answered (the part picked, else the message's text, else the
     * rendered markdown text cached on the message by the long-press menu); null without a message.
     */
    public static MarkdownReplyInfo generate(MarkdownReplyGenerateParam param) {
        if (param == null || param.message == null) {
            return null;
        }
        String replied = param.partialReply != null ? param.partialReply.text : getPlainText(param.message);
        Object rendered = param.message.getMemoryCache("NormalMarkdownText");
        if (TextUtils.isEmpty(replied) && rendered instanceof String) {
            replied = (String) rendered;
        }
        MarkdownReplyInfo info = new MarkdownReplyInfo();
        info.message = param.message;
        info.userName = param.userName;
        info.text = TextUtils.isEmpty(replied) ? null : param.title + ": " + replied;
        return info;
    }

    /** The reply mentions the users handed in (uid to name); without any, the sender of the message unless it is us. */
    public static void appendAtInfo(MarkdownReplyInfo info, Map<?, ?> atUidMap, Message message) {
        if (info == null) {
            return;
        }
        info.atUidMap = new HashMap<Long, String>();
        if (atUidMap != null) {
            for (Map.Entry<?, ?> entry : atUidMap.entrySet()) {
                long uid = NumberParser.parseLong(String.valueOf(entry.getKey()));
                if (uid != 0 && entry.getValue() != null) {
                    info.atUidMap.put(uid, String.valueOf(entry.getValue()));
                }
            }
        }
        if (info.atUidMap.isEmpty() && message != null && message.senderId() != IMEngine.getUid()) {
            info.atUidMap.put(message.senderId(), info.userName);
        }
    }
}
