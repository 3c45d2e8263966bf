package com.alibaba.dingtalk.flashminutes.offline

/** Answer of a record query: called when no offline record is running. */
interface IFlashMinutesQueryRecord {
    fun notExist()
}
