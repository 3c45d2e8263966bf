/*
 * Notified with module, key, new value and version on config changes.
 */
package com.alibaba.dingtalk.gaea.config.jni

import android.os.RemoteException

interface OnNotifyCallback {

    @Throws(RemoteException::class)
    fun onCallbck(module: String, key: String, value: String, version: Long): Unit
}
