/*
 * Receives a Result from native code when an asynchronous call finishes.
 */
package com.alibaba.dingtalk.gaea.config.jni

interface Callback {
    fun onResult(result:Result)
}
