/*
 * Holds the app version, OS release, user id and the fixed OS name "Android", handed to native
 * code. fromConfig returns null when config is null. It leaves appVersion empty when context is
 * null or the version lookup gives null.
 */
package com.alibaba.dingtalk.gaea.config.jni

import android.content.Context

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build

import unnamed.AppUtils
import unnamed.GaeaConfig

class ConfigModel {

    var appVersion: String="";
    val osVersion: String = Build.VERSION.getRELEASE()
    var uid: String = ""
    val os: String = "Android"

    companion object {
        fun fromConfig(context: Context?, config: GaeaConfig?): ConfigModel? {
            if (config == null) {
                return null
            } else {
                val model = ConfigModel()
                if (context != null) {
                    val appVersion = AppUtils.getAppVersion(context)
                    model.appVersion = appVersion ?: ""
                }
                model.uid = config.uid
                return model
            }
        }


    }
}
