package com.alibaba.android.dingtalkim.session.longclickmenu.mobanplugin;

/**
 * Plugin "im_session_long_click_menu_list" of the registry; the part of the app that holds it is not in this commit.
 */
public class LongClickMenuList {
}
