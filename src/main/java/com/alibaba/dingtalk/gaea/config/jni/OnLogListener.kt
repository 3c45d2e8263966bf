/*
 * Receives native log lines together with their numeric log level.
 */
package com.alibaba.dingtalk.gaea.config.jni

interface OnLogListener {
    fun onLogOut(logLevel: Int, msg: String)
}
