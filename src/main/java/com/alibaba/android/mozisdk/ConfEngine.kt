// Plain stand-in for the conference media engine (no media server or native engine on the host): init keeps the
// app's config and hands its audio settings to the OWT client; warmUp initialises the OWT layer ahead of a call.
// An invite that the push dispatcher lets through becomes an incoming session: the app's interceptor may reject
// it, else it is the current session and each conference listener is told of it until it ends. A conference the
// user starts is the current session the same way.
package com.alibaba.android.mozisdk

import android.content.Context
import com.alibaba.android.mozisdk.bean.AccountService
import com.alibaba.android.mozisdk.bean.BeanContext
import com.alibaba.android.mozisdk.conf.ConfInfo
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.ConfSession
import com.alibaba.android.mozisdk.conf.IConfSession
import owt.base.GrayConfigProvider
import java.util.concurrent.CopyOnWriteArrayList
import owt.base.OWT
import owt.base.OwtClientConfig

class ConfEngine private constructor() {
    interface IEngineConfigProvider {
        fun createConfig(): EngineConfig
    }

    interface LazyLoadTask {
        fun load()
    }

    interface ConfListener {
        fun onNewConf(session: IConfSession?)
    }

    interface ConfIncomingInterceptor {
        fun intercept(session: IConfSession?): Boolean
    }

    private var context: Context? = null
    private val lazyLoadTasks = CopyOnWriteArrayList<LazyLoadTask>()
    private val confListeners = CopyOnWriteArrayList<ConfListener>()
    private var incomingInterceptor: ConfIncomingInterceptor? = null
    private var current: IConfSession? = null
    private var grayConfigProvider: GrayConfigProvider? = null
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

    fun getGrayConfig(): EngineConfig = engineConfig!!

    fun setGrayConfigProvider(provider: GrayConfigProvider) {
        grayConfigProvider = provider
    }

    /** A task added with loadNow runs at once; the others run before the first conference is handled. */
    fun addLazyLoadTask(task: LazyLoadTask, loadNow: Boolean) {
        if (loadNow) {
            task.load()
        } else {
            lazyLoadTasks.add(task)
        }
    }

    fun addConfListener(listener: ConfListener) {
        confListeners.add(listener)
    }

    fun setConfIncomingInterceptor(interceptor: ConfIncomingInterceptor) {
        incomingInterceptor = interceptor
    }

    fun getCurrentSession(): IConfSession? = current

    fun onInvite(confInfo: ConfInfo, caller: String?) {
        loadLazyTasks()
        val session = ConfSession(confInfo, caller, ConfMember(BeanContext.getInstance().getBean(AccountService::class.java)?.getUid(), false),
                IConfSession.ConfState.Incoming)
        grayConfigProvider?.let { session.getSessionConfig().setGrayConfigProvider(it) }
        if (incomingInterceptor?.intercept(session) == true) {
            return
        }
        publish(session)
    }

    /**
     * Starts an outgoing conference of the business type with the invitees: the local member creates it, each
     * conference listener is told of it, then it moves to Creating. One conference runs at a time: while one is
     * current, that one is returned and no other starts.
     */
    fun startConf(bizType: String, inviteeUids: List<String>): IConfSession {
        current?.let { return it }
        loadLazyTasks()
        val confInfo = ConfInfo()
        confInfo.bizType = bizType
        val session = ConfSession(confInfo, null, ConfMember(BeanContext.getInstance().getBean(AccountService::class.java)?.getUid(), true),
                IConfSession.ConfState.Idle)
        grayConfigProvider?.let { session.getSessionConfig().setGrayConfigProvider(it) }
        inviteeUids.forEach { session.addMember(ConfMember(it, false)) }
        publish(session)
        session.moveTo(IConfSession.ConfState.Creating)
        return session
    }

    private fun loadLazyTasks() {
        for (task in lazyLoadTasks) {
            if (lazyLoadTasks.remove(task)) {
                task.load()
            }
        }
    }

    private fun publish(session: ConfSession) {
        current = session
        session.addConfStateListener(object : IConfSession.ConfStateListener {
            override fun onStateChange(fromState: IConfSession.ConfState, toState: IConfSession.ConfState) {
                if (toState == IConfSession.ConfState.Ended && current === session) {
                    current = null
                }
            }
        })
        for (listener in confListeners) {
            listener.onNewConf(session)
        }
    }

    fun warmUp() {
        val ctx = context ?: return
        OWT.getInstance().initialise(ctx)
    }

    companion object {
        private val INSTANCE = ConfEngine()

        @JvmStatic
        fun getInstance(): ConfEngine = INSTANCE
    }

    /** The application context the engine was initialised with, or null before init. */
    fun getContext(): Context? = context
}
