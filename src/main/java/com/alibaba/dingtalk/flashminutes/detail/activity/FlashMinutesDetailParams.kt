package com.alibaba.dingtalk.flashminutes.detail.activity

import java.io.Serializable

/** What the detail screen opens: the task, its minutes uuid, whether it is offline, a title and where it was opened from. */
class FlashMinutesDetailParams(
    val taskId: String?,
    val uuid: String?,
    val isOffline: Boolean,
    val title: String?,
    val from: String?
) : Serializable
