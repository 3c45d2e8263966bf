/*
 * Carries a tapped markdown link to MdUrlDispatcher.dispatch, which needs a non-empty url and a
 * conversation and otherwise reports -1 to resultListener. The builder fills one MdParams in
 * place.
 */
package com.alibaba.android.dingtalkim.mdrender.scheme;

import android.content.Context;

import com.alibaba.wukong.im.Conversation;

/**
 * A markdown link to dispatch: where it was tapped (conversation, message) and whom to tell of the result.
 */
public final class MdParams {

    public Context context;
    public Conversation conversation;
    public long messageId;
    public String url;
    public MdUrlDispatcher.DispatchResultListener resultListener;

    public static final class Builder {
        /**
         * There is no build method: callers read this field once the chained setters are done. The
         * context is the only value the constructor requires; the other fields stay null or 0
         * until set.
         */
        public final MdParams params = new MdParams();

        public Builder(Context context) {
            params.context = context;
        }

        public Builder conversation(Conversation conversation) {
            params.conversation = conversation;
            return this;
        }

        public Builder messageId(long messageId) {
            params.messageId = messageId;
            return this;
        }

        public Builder url(String url) {
            params.url = url;
            return this;
        }

        public Builder resultListener(MdUrlDispatcher.DispatchResultListener listener) {
            params.resultListener = listener;
            return this;
        }
    }
}
