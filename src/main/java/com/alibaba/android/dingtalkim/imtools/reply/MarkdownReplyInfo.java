package com.alibaba.android.dingtalkim.imtools.reply;

import android.text.TextUtils;

import com.alibaba.wukong.im.Message;

import java.util.HashMap;

/**
 * A reply being written to a message: the head the input shows (whom and what it answers), the users the reply
 * mentions (uid to name), and who is told when the reply is closed.
 */
public class MarkdownReplyInfo {

    /** Told when the reply is closed before it is sent. */
    public interface ReplyCloseListener {
        void onClose();
    }

    public Message message;
    public String userName;
    public String text;
    public HashMap<Long, String> atUidMap;
    public ReplyCloseListener closeListener;

    /** A reply has a message to answer and a head to show. */
    public boolean isValid() {
        return message != null && !TextUtils.isEmpty(text);
    }
}
