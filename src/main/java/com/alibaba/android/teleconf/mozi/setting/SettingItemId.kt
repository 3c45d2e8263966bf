package com.alibaba.android.teleconf.mozi.setting

/** The rows of the conference settings page. */
enum class SettingItemId {
    InternalConf,
    GroupPhoto
}
