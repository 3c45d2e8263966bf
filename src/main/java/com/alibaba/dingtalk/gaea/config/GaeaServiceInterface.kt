/*
 * A plugin base class for reading and updating module/key configuration, where every member is a
 * no-op, so reads return the caller's default, version queries return -1 and the config map is
 * null. A registered subclass supplies the real behaviour. Callers obtain an instance through
 * getInterfaceImpl, which looks up the registered service. Whether the current process is the main
 * one is worked out once and cached. Calls from any other process are logged as errors but still
 * return an instance.
 */
package com.alibaba.dingtalk.gaea.config

import android.app.Application
import android.content.Context
import android.util.Log

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin
import com.alibaba.doraemon.Doraemon

import kotlin.jvm.JvmStatic

import unnamed.AvLog
import unnamed.GaeaConfig
import unnamed.GaeaServiceBase
import unnamed.MainHandler
import unnamed.ProcessUtils
import unnamed.ServiceLocator

@RegisterPlugin("module_gaea")
open class GaeaServiceInterface : GaeaServiceBase() {
    companion object {

        //cache the result
        private val isMainProcess: Boolean

        /**
         * Runs once, when the companion is first touched, so every later getInterfaceImpl call
         * reuses this answer.
         */
        init {
            Doraemon.getContext()
            isMainProcess = ProcessUtils.isMainProcess()
        }

        @JvmStatic
        fun getInterfaceImpl(): GaeaServiceInterface {
            if (!isMainProcess) {
                val context: Context = Doraemon.sContext
                val processName = ProcessUtils.getProcessName()
                // Built here so its stack trace points at the caller that broke the main-process
                // rule, for both the log and the delayed throw.
                val throwable = RuntimeException("can't call GaeaServiceInterface in not MainProcess:$processName");
                try {
                    // A failure while logging is swallowed so that it never stops the lookup
                    // below.
                    AvLog.error("gaea_config", "GaeaServiceInterface", "getInterfaceImpl call error:" + Log.getStackTraceString(throwable))
                } catch (tt: Exception) {

                }
                // outside release builds the misuse is rethrown on the handler so it gets noticed
                if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
                    // Thrown after 5000 ms from the handler's runnable rather than here, so this
                    // call still returns normally.
                    MainHandler.getInstance().postDelayed(Runnable {
                        throw throwable
                    }, 5000)
                }
            }
            var serviceBase = ServiceLocator.get().getService(GaeaServiceInterface::class.java)
            // If the lookup gives null or an object of another type, a new base instance is
            // returned on each call. For example, getBoolean("m", "k", true) on it returns true.
            return serviceBase as? GaeaServiceInterface ?: GaeaServiceInterface()
        }
    }

    open fun setDataFetcher(fetcher: DataFetcher) {
    }

    /**
     * The base versions of the getters return defaultValue untouched, whatever the module, key or
     * orgId.
     */
    open fun getString(module: String, key: String, orgId: Long, defaultValue: String): String {
        return defaultValue
    }

    open fun getString(module: String, key: String, defaultValue: String): String {
        return defaultValue
    }


    open fun getPreLoginString(module: String, key: String, defaultValue: String): String {
        return defaultValue
    }

    open fun getPreLoginBoolean(module: String, key: String, defaultValue: Boolean): Boolean {
        return defaultValue
    }

    open fun getBoolean(module: String, key: String, orgId: Long, defaultValue: Boolean): Boolean {
        return defaultValue
    }

    open fun getBoolean(module: String, key: String, defaultValue: Boolean): Boolean {
        return defaultValue
    }

    open fun updateString(module: String?, key: String?, value: String?, listener: ConfigUpdateResultListener?) {

    }

    open fun updateBoolean(module: String?, key: String?, value: Boolean?, listener: ConfigUpdateResultListener?) {

    }

    open fun compensationOrgData() {
    }

    open fun fetchPreLoginConfig() {
    }

    open fun compensateFastConfig(url: String, version: Long) {
    }

    open fun updateFastConfig(url: String?, vesionVal: Long) {
    }

    open fun dumpGaeaConfig(commandName: String?, params: String?) {
    }

    open fun setConfig(config: GaeaConfig?) {
    }


    open fun setDebuggable(debug: Boolean) {
    }


    /**
     * -1 is returned when no subclass provides a version.
     */
    open fun getGlobalVersion(): Long {
        return -1;
    }

    open fun isConfigCacheEnable(): Boolean {
        return false;
    }

    open fun getFcV2Map(): Map<String, String>? {
        return null;
    }

    open fun addConfigChangeListener(module: String?, key: String?, listener: ConfigChangeListener?) {

    }

    open fun removeConfigChangeListener(module: String?, key: String?, listener: ConfigChangeListener?) {

    }

    open fun initService(application: Application?) {

    }

    open fun start(gaeaConfig: GaeaConfig?) {

    }

    open fun startPreLogin() {

    }

    open fun initSyncHandler() {

    }

    open fun setGaeaInterfaceInited() {

    }

    open fun destroy() {

    }

    open fun setPreLoginEnable(enable: Boolean) {

    }

    /**
     * -1 here means no subscription was made, so there is no id worth passing to unSubscribe.
     */
    open fun subscribe(module: String?, key: String?, listener: ConfigNotifyListener?): Long {
        return -1
    }

    open fun unSubscribe(id: Long) {

    }

}
