package com.alibaba.dingtalk.flashminutes.list.local

import java.io.Serializable

/** The "config" argument of the portal lists: the organisation whose minutes they show. */
class FlashMinutesListParams(var corpId: String? = null) : Serializable
