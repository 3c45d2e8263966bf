package com.alibaba.android.teleconf.mozi.setting.data

/** The conference settings a session keeps, each with its value before anyone sets it. */
enum class TeleSettingKey(val defaultValue: Boolean) {
    SpeakerModeVad(true),
    HideNotJoinedMember(false),
    PageLayoutMode(false)
}
