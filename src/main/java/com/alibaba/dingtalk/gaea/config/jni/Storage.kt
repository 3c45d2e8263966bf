/*
 * Key-value persistence for config; get returns null when absent.
 */
package com.alibaba.dingtalk.gaea.config.jni

interface Storage {

    fun get(key: String): String?;

    fun put(key: String, value: String?);

    fun remove(key: String);

}
