package com.dingtalk.android.mobanplugin.conversion.title;

/**
 * The registry's built form of MeetingChatTitlePlugin ("im_chat_subtitle_meeting").
 */
public final class MeetingChatTitlePlugin$$Impl extends MeetingChatTitlePlugin {
}
