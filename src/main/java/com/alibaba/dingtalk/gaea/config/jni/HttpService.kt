/*
 * Sends an HTTP request; callbackPtr identifies the waiting native callback.
 */
package com.alibaba.dingtalk.gaea.config.jni

interface HttpService {

    fun sendRequest(uri: String, head: Map<String, String>, body: String, method: String, callbackPtr: Long): Unit

}
