package com.alibaba.android.dingtalkim.chat.plugin;

/**
 * The shopping chat's plugin; a tap on its quick reply message sends the quick reply.
 */
public class ShoppingChatPlugin {

    public interface OnQuickReplyMessageClickListener {
        void onClick();
    }
}
