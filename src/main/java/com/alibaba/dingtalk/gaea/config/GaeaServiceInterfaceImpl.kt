/*
 * Delegates every config call to the native engine through ConfigServiceJni, checking on each call
 * whether its libraries loaded. initService stores the context, registers a setting listener that
 * fans engine changes out to listeners kept per module and key, and initializes the engine with a
 * SharedPreferences store; start later builds the config model from that context, so initService
 * has to run first. Change listeners can be added at any time, since the map holding them does not
 * depend on the engine.
 */
package com.alibaba.dingtalk.gaea.config

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.alibaba.dingtalk.gaea.config.jni.Callback
import com.alibaba.dingtalk.gaea.config.jni.ConfigModel
import com.alibaba.dingtalk.gaea.config.jni.ConfigServiceJni
import com.alibaba.dingtalk.gaea.config.jni.Result
import com.alibaba.dingtalk.gaea.config.jni.Setting
import com.alibaba.dingtalk.gaea.config.jni.SettingListener
import com.alibaba.dingtalk.gaea.config.jni.Storage
import com.alibaba.wukong.auth.AuthService
import com.dingtalk.gaea.jni.StorageHit

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import unnamed.GaeaConfig

/**
 * The "module_gaea" service: hands each call on to the config engine (ConfigServiceJni). Until the engine's
 * libraries have loaded, it answers as the base does (defaults), and an update fails with the engine's load code.
 */
class GaeaServiceInterfaceImpl : GaeaServiceInterface() {

    /**
     * Set by initService and read by start to build the config model; null before then.
     */
    private var context: Context? = null
    /**
     * Keyed as "module/key"; the concurrent map and copy-on-write lists let the change callback
     * iterate a list while another thread adds or removes listeners.
     */
    private val changeListeners = ConcurrentHashMap<String, CopyOnWriteArrayList<ConfigChangeListener>>()

    /**
     * Read on every call, not cached, so calls reach the engine as soon as the flag reports
     * loaded.
     */
    private val engineReady: Boolean
        get() = ConfigServiceJni.isLoadLibrarySuccess

    /** The engine's own store: the config values it keeps, in the app's preferences. */
    private class PreferenceStorage(context: Context) : Storage {
        private val preferences: SharedPreferences = context.getSharedPreferences("gaea_config", Context.MODE_PRIVATE)

        override fun get(key: String): String? = preferences.getString(key, null)

        /**
         * apply writes in the background; a null value removes the key, as SharedPreferences
         * treats putString with null.
         */
        override fun put(key: String, value: String?) {
            preferences.edit().putString(key, value).apply()
        }

        override fun remove(key: String) {
            preferences.edit().remove(key).apply()
        }
    }

    override fun initService(application: Application?) {
        context = application
        // The context is kept even without a loaded engine, so a later start still has it;
        // otherwise nothing is registered or initialized.
        if (application == null || !engineReady) {
            return
        }
        ConfigServiceJni.nativeSetSettingListener(object : SettingListener {
            override fun onChanged(settings: List<Setting>) {
                for (setting in settings) {
                    // Looks each changed setting up under the same "module/key" form that
                    // addConfigChangeListener builds; settings with no listeners are skipped.
                    changeListeners[setting.module + "/" + setting.key]?.forEach {
                        it.onChanged(setting.module, setting.key, setting.value)
                    }
                }
            }
        })
        // A null device id or http.agent becomes an empty string, so the engine never receives
        // null for them.
        ConfigServiceJni.nativeInitialize(PreferenceStorage(application), AuthService.getInstance().deviceId ?: "",
                System.getProperty("http.agent") ?: "", "")
    }

    /**
     * Unlike start, loads no config model before starting the engine.
     */
    override fun startPreLogin() {
        if (engineReady) {
            ConfigServiceJni.nativeStart()
        }
    }

    override fun start(gaeaConfig: GaeaConfig?) {
        if (!engineReady) {
            return
        }
        // fromConfig may return null, and the engine then starts without a new config model.
        ConfigModel.fromConfig(context, gaeaConfig)?.let { ConfigServiceJni.nativeInitConfig(it) }
        ConfigServiceJni.nativeStart()
    }

    override fun destroy() {
        if (engineReady) {
            ConfigServiceJni.nativeShutdown()
        }
    }

    override fun getString(module: String, key: String, orgId: Long, defaultValue: String): String {
        // A new StorageHit is passed on each call and not read afterwards.
        return if (engineReady) ConfigServiceJni.nativeGetStringWithOrgId(module, key, orgId, defaultValue, StorageHit()) else defaultValue
    }

    override fun getString(module: String, key: String, defaultValue: String): String {
        return if (engineReady) ConfigServiceJni.nativeGetString(module, key, defaultValue, StorageHit()) else defaultValue
    }

    /**
     * Uses the same engine lookup as getString.
     */
    override fun getPreLoginString(module: String, key: String, defaultValue: String): String {
        return getString(module, key, defaultValue)
    }

    override fun getPreLoginBoolean(module: String, key: String, defaultValue: Boolean): Boolean {
        return getBoolean(module, key, defaultValue)
    }

    override fun getBoolean(module: String, key: String, orgId: Long, defaultValue: Boolean): Boolean {
        return if (engineReady) ConfigServiceJni.nativeGetBooleanWithOrgId(module, key, orgId, defaultValue, StorageHit()) else defaultValue
    }

    override fun getBoolean(module: String, key: String, defaultValue: Boolean): Boolean {
        return if (engineReady) ConfigServiceJni.nativeGetBoolean(module, key, defaultValue, StorageHit()) else defaultValue
    }

    override fun updateString(module: String?, key: String?, value: String?, listener: ConfigUpdateResultListener?) {
        // engineLoaded runs first, so an unloaded engine reports onFail even for null arguments;
        // with the engine loaded, a null module, key or value drops the update without any
        // listener call.
        if (engineLoaded(listener) && module != null && key != null && value != null) {
            ConfigServiceJni.updateString(module, key, value, resultCallback(listener))
        }
    }

    override fun updateBoolean(module: String?, key: String?, value: Boolean?, listener: ConfigUpdateResultListener?) {
        if (engineLoaded(listener) && module != null && key != null && value != null) {
            ConfigServiceJni.updateBoolean(module, key, value, resultCallback(listener))
        }
    }

    /** True once the engine has loaded; otherwise the update's listener hears the engine's load failure. */
    private fun engineLoaded(listener: ConfigUpdateResultListener?): Boolean {
        if (!engineReady) {
            listener?.onFail(ConfigServiceJni.mLoadSoFailCode, "config engine not loaded")
        }
        return engineReady
    }

    private fun resultCallback(listener: ConfigUpdateResultListener?) = object : Callback {
        // Every result counts as success without inspecting it, so in this class onFail is reached
        // only through engineLoaded.
        override fun onResult(result: Result) {
            listener?.onSuccess()
        }
    }

    override fun getGlobalVersion(): Long {
        // Falls back to the base class's value until the engine has loaded.
        return if (engineReady) ConfigServiceJni.nativeGetGlobalVersion() else super.getGlobalVersion()
    }

    override fun addConfigChangeListener(module: String?, key: String?, listener: ConfigChangeListener?) {
        if (module != null && key != null && listener != null) {
            // getOrPut creates the list on first use, and addIfAbsent keeps a listener registered
            // at most once per module and key, so adding it twice still gives one call per change.
            changeListeners.getOrPut("$module/$key") { CopyOnWriteArrayList() }.addIfAbsent(listener)
        }
    }

    override fun removeConfigChangeListener(module: String?, key: String?, listener: ConfigChangeListener?) {
        // Null arguments build keys such as "null/key" that adding never stores, so the call does
        // nothing; emptied lists stay in the map.
        changeListeners["$module/$key"]?.remove(listener)
    }
}
