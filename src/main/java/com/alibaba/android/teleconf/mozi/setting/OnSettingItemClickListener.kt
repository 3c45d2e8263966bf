package com.alibaba.android.teleconf.mozi.setting

/** The settings page, told which of its rows the user acted on. */
fun interface OnSettingItemClickListener {
    fun onSettingItemClick(id: SettingItemId)
}
