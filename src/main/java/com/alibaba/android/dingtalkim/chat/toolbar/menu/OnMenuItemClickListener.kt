/*
 * Callback that receives the ToolbarItemObject whose toolbar menu row was clicked.
 */
package com.alibaba.android.dingtalkim.chat.toolbar.menu

import com.alibaba.android.dingtalkim.base.shortcut.`object`.ToolbarItemObject

/**
 * Toolbar菜单项点击的时候被调用
 */

interface OnMenuItemClickListener {
    fun onMenuItemClick(item: ToolbarItemObject)
}
