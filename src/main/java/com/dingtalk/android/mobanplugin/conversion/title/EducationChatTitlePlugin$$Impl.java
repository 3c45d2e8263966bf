package com.dingtalk.android.mobanplugin.conversion.title;

/**
 * The registry's built form of EducationChatTitlePlugin ("im_chat_subtitle_edu").
 */
public final class EducationChatTitlePlugin$$Impl extends EducationChatTitlePlugin {
}
