package com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes

/** Business types of minutes recorded offline on the device. */
object OfflineFlashMinutesBizType {
    const val OFFLINE_RECORD = 2

    /** The offline record type that a new portal record starts with. */
    object OfflineFlashMinutes {
        const val type = OFFLINE_RECORD
    }

    @JvmStatic
    fun isOfflineType(bizType: Int?): Boolean = bizType == OFFLINE_RECORD
}
