package com.alibaba.android.dingtalkim.menu;

/**
 * Plugin "im_chat_menu_list" of the registry; the part of the app that holds it is not in this commit.
 */
public class IMChatMenuListPlugin {
}
