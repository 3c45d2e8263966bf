package com.dingtalk.android.mobanplugin.conversion.title;

/**
 * The registry's built form of CooperativeChatTitlePlugin ("im_chat_subtitle_cooperative").
 */
public final class CooperativeChatTitlePlugin$$Impl extends CooperativeChatTitlePlugin {
}
