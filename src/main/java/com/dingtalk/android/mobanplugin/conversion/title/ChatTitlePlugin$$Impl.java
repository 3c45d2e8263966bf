package com.dingtalk.android.mobanplugin.conversion.title;

/**
 * The registry's built form of ChatTitlePlugin ("im_chat_subtitle_def").
 */
public final class ChatTitlePlugin$$Impl extends ChatTitlePlugin {
}
