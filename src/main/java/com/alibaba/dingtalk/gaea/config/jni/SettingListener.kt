/*
 * Receives a batch of changed settings from the native engine.
 */
package com.alibaba.dingtalk.gaea.config.jni

interface SettingListener {
    fun onChanged(settings: List<Setting>)
}
