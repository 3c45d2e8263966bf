package com.alibaba.android.dingtalkim.base.shortcut.object;

/**
 * One entry of the chat toolbar and its menu.
 */
public class ToolbarItemObject {
    public String mTitle;
}
