package com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes

/** Business types of minutes recorded offline on the device. */
object OfflineFlashMinutesBizType {
    const val OFFLINE_RECORD = 2

    @JvmStatic
    fun isOfflineType(bizType: Int?): Boolean = bizType == OFFLINE_RECORD
}
