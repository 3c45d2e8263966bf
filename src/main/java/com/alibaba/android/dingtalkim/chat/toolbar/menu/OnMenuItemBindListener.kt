package com.alibaba.android.dingtalkim.chat.toolbar.menu

import com.alibaba.android.dingtalkim.base.shortcut.`object`.ToolbarItemObject

/**
 * 在menu绑定的时候执行的监听器
 */

interface OnMenuItemBindListener {
    /**
     * 绑定item的动作
     *
     * @param item 绑定的item
     */
    fun onMenuItemBind(item: ToolbarItemObject)
}
