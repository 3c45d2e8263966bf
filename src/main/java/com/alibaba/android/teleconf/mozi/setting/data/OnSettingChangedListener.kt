/*
 * Receives a conference setting's key with its new value, typed Any? and possibly null.
 */
package com.alibaba.android.teleconf.mozi.setting.data

fun interface OnSettingChangedListener {
    fun onSettingChanged(key: TeleSettingKey, value: Any?)
}
