package com.dingtalk.android.mobanplugin.conversion.title;

/**
 * Plugin "im_chat_subtitle_cooperative" of the registry; the part of the app that holds it is not in this commit.
 */
public class CooperativeChatTitlePlugin {
}
