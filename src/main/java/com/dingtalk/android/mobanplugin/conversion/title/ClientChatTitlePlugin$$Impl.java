package com.dingtalk.android.mobanplugin.conversion.title;

/**
 * The registry's built form of ClientChatTitlePlugin ("im_chat_subtitle_client").
 */
public final class ClientChatTitlePlugin$$Impl extends ClientChatTitlePlugin {
}
