/*
 * One changed config entry; value may be null, module and key default empty.
 */
package com.alibaba.dingtalk.gaea.config.jni

class Setting {
    var module: String = ""
    var key: String = ""
    var value: String? = null

}
