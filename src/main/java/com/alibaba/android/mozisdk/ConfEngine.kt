// Plain stand-in for the conference media engine (no media server or native engine on the host): init keeps the
// app's config and hands its audio settings to the OWT client; warmUp initialises the OWT layer ahead of a call.
package com.alibaba.android.mozisdk

import android.content.Context
import owt.base.OWT
import owt.base.OwtClientConfig

class ConfEngine private constructor() {
    interface IEngineConfigProvider {
        fun createConfig(): EngineConfig
    }

    private var context: Context? = null
    var engineConfig: EngineConfig? = null
        private set

    @Synchronized
    fun init(context: Context, provider: IEngineConfigProvider) {
        if (engineConfig != null) {
            return
        }
        this.context = context.applicationContext
        val config = provider.createConfig()
        OwtClientConfig.get().openslesBlacklist = config.openslesBlacklist
        OwtClientConfig.get().audioDeviceDefaultConfig = config.audioDeviceDefaultConfig
        engineConfig = config
    }

    fun isInitialized(): Boolean = engineConfig != null

    fun warmUp() {
        val ctx = context ?: return
        OWT.getInstance().initialise(ctx)
    }

    companion object {
        private val INSTANCE = ConfEngine()

        @JvmStatic
        fun getInstance(): ConfEngine = INSTANCE
    }
}
