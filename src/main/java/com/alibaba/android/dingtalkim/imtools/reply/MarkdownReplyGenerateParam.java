package com.alibaba.android.dingtalkim.imtools.reply;

import android.content.Context;

import com.alibaba.wukong.im.Message;

import java.io.Serializable;

import unnamed.ServiceGroupHelper;

/** What a reply is made from: the message, whom it answers and the title of its head, or only a part of its text. */
public final class MarkdownReplyGenerateParam {

    public final Message message;
    public final PartialReplyObject partialReply;
    public final String userName;
    public final String title;

    private MarkdownReplyGenerateParam(Builder builder) {
        message = builder.message;
        partialReply = builder.partialReply;
        userName = builder.userName;
        title = builder.title;
    }

    public static final class Builder {
        public Context context;
        public Message message;
        public PartialReplyObject partialReply;
        public String userName;
        public String title;
        public Object chatConfig;
        public ServiceGroupHelper.AnswerInfo svcGroupInfo;
        public Serializable contextExtra;

        public MarkdownReplyGenerateParam build() {
            return new MarkdownReplyGenerateParam(this);
        }
    }
}
