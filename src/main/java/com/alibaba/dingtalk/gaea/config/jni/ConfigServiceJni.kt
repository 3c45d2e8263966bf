/*
 * Kotlin bindings to the native config engine, plus the loader for its libraries. loadLibrary must
 * succeed before any external function is called, and isLoadLibrarySuccess reports whether it did.
 * Kotlin hands native code its collaborators (storage, RPC, HTTP request, log, setting and track
 * listeners). Native code calls back into them, and their results come back through the result
 * methods together with the callbackPtr it supplied.
 */
package com.alibaba.dingtalk.gaea.config.jni

import com.alibaba.dingtalk.gaea.config.track.JniTrack
import com.dingtalk.gaea.jni.StorageHit

import java.util.ArrayList

import unnamed.LibraryLoader
import unnamed.LogFactory

object ConfigServiceJni {
    const val mLoadSoFailCode = "3001"
    private var mLoadLibrarySuccess =false

    val isLoadLibrarySuccess: Boolean
        get() = mLoadLibrarySuccess


    /**
     * The three libraries load in this order. The flag turns true only once all of them have
     * loaded. On any Throwable the error is logged and rethrown, so the flag stays false.
     */
    fun loadLibrary() {
        try {
            LibraryLoader.load("c++_shared")
            LibraryLoader.load("gaea")
            LibraryLoader.load("GaeaConfigJni")
        } catch (e: Throwable) {
            LogFactory.error("gaea_config", "loadLibrary error:" + e.message, "gaea_config")
            throw e
        }

        mLoadLibrarySuccess = true
    }

    external fun nativeStart()
    external fun setDebuggable(debuggable: Boolean)

    external fun nativeShutdown()

    external fun nativeVersion(): String

    external fun nativeInitialize(storage: Storage, deviceId: String, ua: String, host: String)

    external fun nativeInitLogging()
    external fun nativeGetStringWithOrgId(module: String, key: String, orgId: Long, defaultValue: String, isHit: StorageHit): String
    external fun nativeGetBooleanWithOrgId(module: String, key: String, orgId: Long, defaultValue: Boolean, isHit: StorageHit): Boolean

    external fun nativeGetString(module: String, key: String, defaultValue: String, isHit: StorageHit): String
    external fun nativeGetBoolean(module: String, key: String, defaultValue: Boolean, isHit: StorageHit): Boolean
    external fun nativeGetIndexVersion(): Long
    external fun fetchPreLoginConfig(callback: Callback)
    external fun nativeGetGlobalVersion(): Long
    external fun updateString(module: String, key: String, value: String, callback: Callback)
    external fun updateBoolean(module: String, key: String, value: Boolean, callback: Callback)
    external fun nativeInitConfig(config: ConfigModel)

    external fun nativeUpdateSyncData(settings: ArrayList<ByteArray>, callback: Callback)
    external fun updateFastSyncData(base64Data: String, callback: Callback)
    external fun nativeSetConfigTrackService(jniTrack: JniTrack)

    external fun nativeOptimiseStart(opt: Boolean)

    //配置的存储
    external fun nativeSetStorage(storage: Storage)

    //设置rpc服务
    external fun setRpcService(rpcService: RpcService)

    //http请求
    external fun nativeSetHttpRequest(request: Request)

    /**
     * callbackPtr is the value native code passed to RpcService.sendRequest, and it must be
     * returned unchanged so native code can match this result to that request.
     */
    external fun nativeGetRpcResult(result: RpcResult, callbackPtr: Long)

    /**
     * Echoes back the callbackPtr given to Request.get or Request.sendRequest along with that
     * request's outcome.
     */
    external fun nativeHttpRequestResult(result: HttpResult, callbackPtr: Long)

    external fun nativeGetHttpResult(result: Result, callbackPtr: Long)

    /**
     * The returned id is what unSubscribe takes to remove this callback.
     */
    external fun subscribe(module: String, key: String, callback: OnNotifyCallback): Long
    external fun unSubscribe(id: Long)
    external fun setNativeLogHandler(logListener: OnLogListener)
    external fun nativeSetSettingListener(listeners: SettingListener)
    external fun nativeUpdateFastConfig(url: String, version: Long)
    external fun setTraceLogEnable(enable: Boolean)
    external fun getLatestFastGlobalSettingVersion():Long;
    external fun nativeGetConfQueryCondition(orgIds:ArrayList<Long>):ByteArray
}
