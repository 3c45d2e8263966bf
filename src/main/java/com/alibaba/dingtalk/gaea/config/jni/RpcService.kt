/*
 * Sends RPC requests; callbackPtr must come back with the result.
 */
package com.alibaba.dingtalk.gaea.config.jni

interface RpcService {

    fun sendRequest(uri: String, body: ByteArray, headers: Map<String, String>, callbackPtr: Long): Unit
}
