package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.content.Context;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

import unnamed.ConversationHelper;

final class AnchorActivity$6 implements Callback {
    final /* synthetic */ AnchorActivity activity;
    AnchorActivity$6(AnchorActivity param) {
        this.activity = param;
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast assumes the callback delivers a Conversation. Exceptions are ignored, leaving
        // conversationInfo unchanged.
        Conversation c = (Conversation)data;
        this.activity.conversationInfo = ConversationHelper.create((Context) this.activity, c);
    }
    @Override
    public final void onException(String code, String reason) {}
    @Override
    public final void onProgress(Object data, int progress) {}
}
