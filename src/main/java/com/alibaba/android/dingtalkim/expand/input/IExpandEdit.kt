/*
 * Hook that attaches extra input behaviour to a chat EditText, given its activity and chat host,
 * any of which may be null.
 */
package com.alibaba.android.dingtalkim.expand.input

import android.support.v4.app.FragmentActivity
import android.widget.EditText

import com.alibaba.android.dingtalkim.plugin.host.IChatMsgHost

/**
 * EditText 输入时候的扩展
 * 比如搜狗输入
 */

interface IExpandEdit {
    fun enabled(editText: EditText?, activity: FragmentActivity?, host: IChatMsgHost?)
}
