/*
 * Callback that receives a possibly null list of org ids when onEncryptBoxChange fires.
 */
package com.alibaba.android.dingtalkim.encrypt.encryptbox

/**
 * 加密版百宝箱状态数据内容监听器
 */
interface EncryptBoxStatusListener {

    fun onEncryptBoxChange(orgIdList: List<Long>?)
}
