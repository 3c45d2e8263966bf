/*
 * Performs GET or generic HTTP requests, tagging each with native callbackPtr.
 */
package com.alibaba.dingtalk.gaea.config.jni

interface Request {

    fun get(url: String, callbackPtr: Long): Unit
    fun sendRequest(uri: String, head: Map<String, String>, body: ByteArray, method: String, callbackPtr: Long)

}
