package com.alibaba.android.teleconf.mozi.manager

/** Where a conference part writes its detail log. */
interface ILogger {
    fun log(msg: String)
}
