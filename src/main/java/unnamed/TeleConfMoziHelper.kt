/*
 * Sets up the conference stack once and offers static helpers around ConfEngine's current session.
 * init registers push handlers, SDK beans, event subscribers and engine listeners, starts
 * ConfEngine with EngineConfigProvider, and schedules lazy-load and warm-up work. A Gaea switch
 * decides whether the push handlers go in before or after the engine. The other helpers act on the
 * current session, store cellular-in-WiFi choices, decide whether media may use cellular data and
 * build the ongoing conference notification.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface
import com.alibaba.android.dingtalkbase.notification.DtChannel
import com.alibaba.android.moziapp.ui.BaseMemberDecorView
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.EngineConfig
import com.alibaba.android.mozisdk.bean.AccountService
import com.alibaba.android.mozisdk.bean.AppRuntimeService
import com.alibaba.android.mozisdk.bean.BeanContext
import com.alibaba.android.mozisdk.bean.ConfActivityProvider
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.mozi.client.CellularStrategy
import com.alibaba.android.mozisdk.mozi.idl.models.MoziConfMemberStatusPushModel
import com.alibaba.android.mozisdk.mozi.idl.models.MoziConfPushModel
import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushEvent
import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushEventDispatcher
import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushModelBroadcast
import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushRegister
import com.alibaba.android.mozisdk.mozi.idl.service.MoziConfAppService
import com.alibaba.android.mozisdk.mozi.idl.service.MoziCoreAppService
import com.alibaba.android.mozisdk.utils.DDLog
import com.alibaba.android.mozisdk.utils.IDynamicSoManager
import com.alibaba.doraemon.Doraemon
import com.alibaba.doraemon.lifecycle.LifecycleMonitor

import org.webrtc.mozi.MediaCodecCache

import owt.base.statistics.McsStatistic

class TeleConfMoziHelper {
    companion object {
        /**
         * Log tag shared with the other conference classes in this package.
         */
        val TAG = "TeleConfMoziHelper"

        /**
         * Set by init once setup has run, so later init calls return at once.
         */
        private var inited = false

        /**
         * Registers the member-status broadcast, the ops and subtitle pushes, the optional live
         * push and extra handler, and an interceptor that watches invite pushes. init calls it
         * once, either before or after engine init.
         */
        private fun registerConfPushHandlers() {
            val memberStatusBroadcast = object : ConfPushModelBroadcast {
                override fun onPush(model: MoziConfPushModel) {
                    // Forwards member status pushes to the running flash conference
                    if (FlashConfEngine.getCurrentConf() != null) {
                        // Pushes with no type are ignored, and only type 2 is turned into a
                        // memberStatus event.
                        val pushType = model.pushType ?: return
                        if (pushType == 2) {
                            FlashLog.info("FlashConfEngine", "handleConfPushEvent type=" + model.pushType)
                            // The generic push model is converted to the member-status model so
                            // its user list can be read.
                            val statusModel = PushModelConverter.convert(
                                    model, MoziConfMemberStatusPushModel::class.java) as MoziConfMemberStatusPushModel
                            // The event carries the push type as a string plus the time, sequence
                            // number and conference id, and is emitted to FlashEventEmitter as
                            // memberStatus.
                            val event = MemberStatusEvent()
                            event.type = model.pushType.toString()
                            event.pushTime = model.pushTime
                            event.seqNum = model.statusSeqNum
                            event.conferenceId = model.conferenceId
                            event.userList = statusModel.userList
                            FlashEventEmitter.emit("memberStatus", event.build())
                        }
                    }
                }
            }

            ConfPushRegister.registerConfPush(
                    AppContextHolder.getInstance().getContext(), 2434, true, true, memberStatusBroadcast)
            ConfPushRegister.registerOpsPush(2435)
            ConfPushRegister.registerSubtitlePush(61000)
            if (DeviceProfile.isConfLivePushEnabled()) {
                ConfPushRegister.registerConfLivePush(89000)
            }

            // The handler is constructed only when the device profile enables it, and the instance
            // is not kept here.
            if (DeviceProfile.isExtraPushHandlerEnabled()) {
                ConfExtraPushHandler()
            }

            val confPushEventDispatcher = ConfPushEventDispatcher.getInstance()
            confPushEventDispatcher.setPushEventInterceptor(object : ConfPushEventDispatcher.ConfPushEventInterceptor {
                override fun intercept(event: ConfPushEvent?): Boolean {
                    if (event == null) {
                        return false
                    }

                    // Only event type 1, an invite, is examined. Its conference id is logged on
                    // the incoming monitor when the invite carries conference info.
                    when (event.eventType) {
                        1 -> {
                            val inviteEvent = ObjectUtils.safeCast(
                                    event,
                                    ConfPushEvent.ConfInvitePushEvent::class.java)
                            if ((inviteEvent != null) && (inviteEvent.confInfo != null)) {
                                val confId = inviteEvent.confInfo.conferenceId
                                val confMonitorHelper = ConfStatMonitor.Companion.getInstance().incomingMonitor
                                confMonitorHelper.onInvitePush(confId)
                            }
                        }
                    }

                    // Always returns false, so the interceptor never claims an event and only
                    // records the invite statistic.
                    return false
                }
            })
        }

        /**
         * Synchronized on the companion and guarded by inited, so concurrent or repeated calls run
         * the setup once.
         */
        @Synchronized
        @JvmStatic
        fun init(context: Context) {
            if (inited) {
                return
            }

            AvLog.log("mozi_conf", TAG, "mozi init total")

            // Installs the log bridge first so that SDK logging during the rest of setup reaches
            // AvLog.
            DDLog.setLogger(MoziLogBridge())

            // This Gaea switch decides whether push handlers are registered now or after the
            // engine and lazy-load task are set up; it defaults to now.
            val initPushAfterEngine = GaeaConfigInterface.getBoolean(
                    GaeaConfigInterface.getInstance(),
                    "conf",
                    "enable_init_push_after_init_eigine_android", false)
            if (!initPushAfterEngine) {
                registerConfPushHandlers()
            }

            // Registers the SDK-facing implementations in BeanContext before ConfEngine.init runs.
            val globalBeans = BeanContext.Companion.getInstance()
            globalBeans.registerBean(BaseMemberDecorView.ViewFactory::class.java, MemberDecorViewFactory())
            globalBeans.registerBean(MoziConfAppService::class.java, MoziConfAppServiceProvider())
            globalBeans.registerBean(MoziCoreAppService::class.java, MoziCoreAppServiceProvider())
            globalBeans.registerBean(AccountService::class.java, MoziAccountServiceImpl())
            globalBeans.registerBean(IDynamicSoManager::class.java, DynamicSoManagerImpl())
            GlobalEventBus.Companion.getInstance().subscribe("mic_unmuted", MicUnmutedObserver())
            GlobalEventBus.Companion.getInstance().subscribe("mic_open_limit", MicOpenLimitObserver())

            globalBeans.registerBean(AppRuntimeService::class.java, AppRuntimeServiceImpl())
            globalBeans.registerBean(ConfActivityProvider::class.java, ConfActivityProviderImpl())

            DDLog.d(TAG, "[init] lazy load")
            // The engine receives EngineConfigProvider, whose createConfig builds its settings.
            ConfEngine.Companion.getInstance().init(context, EngineConfigProvider())

            FlashConfEngine.init()

            ConfHandlerHolder.getInstance().handler = MoziHandlers.ConfHandler()

            ConfPreloader.preload()

            McsStatistic.setStatisticHandler(MoziHandlers.StatisticHandler())

            val confContext = ConfContext.Companion.getInstance()
            GrayHelper.getInstance()
            // Audio device auto-switching follows its gray flag, which defaults to on.
            confContext.audioDeviceAutoSwitch = GrayHelper.isEnabled("f_tele_audio_device_auto_switch", true)

            // ConfLazyLoadTask is what registers ConfEventListener and the busy interceptor.
            ConfEngine.Companion.getInstance().addLazyLoadTask(ConfLazyLoadTask(context), true)

            // Warm-up is posted 5000 ms later on the main handler and still depends on its own
            // Gaea switch.
            MainHandler.getHandler().postDelayed(McsWarmUpTask(), 5000L)

            if (initPushAfterEngine) {
                registerConfPushHandlers()
            }
            // Group photo handlers are built only when the engine's gray config enables them, and
            // the instances are not kept here.
            if (ConfEngine.Companion.getInstance().getGrayConfig()
                            .getProperty(EngineConfig.GrayKey.REGISTER_GROUP_PHOTO_RELATED_PUSH_HANDLERS)) {
                GroupPhotoPushHandler()
                GroupPhotoRelatedPushHandler()
            }

            ConfReporter.setDelegate(ConfReportDelegate())
            ConfGlobalListener.register()
            ConfModuleInitializer.Companion.init()
            // For a logged-in user this only writes a trace line.
            if (AppContextHolder.getInstance().loginState.isLogin()) {
                TraceLog.info("DingPasswordService", "DingPasswordService not init for SwitchConfig")
            }

            // Seeds CommonConfigManager with the cached getCommonConfig value, which is null when
            // nothing is cached, then lets it follow sessions.
            CommonConfigManager.update(ConfApiCache.getInstance().get("getCommonConfig")?.value)
            ConfEngine.Companion.getInstance().addConfListener(CommonConfigManager.SessionListener)

            ConfActivityTracker.trace("init")
            // Activity tracking is registered only when the lifecycle artifact exists, but the
            // session listener is added either way.
            val artifact = Doraemon.getArtifact("LIFECYCLE") as LifecycleMonitor?
            if (artifact != null) {
                artifact.registerActivityLifecycleCallbacks(
                        ConfActivityTracker.ActivityCallbacks(artifact, ConfActivityTracker))
            }
            ConfEngine.Companion.getInstance().addConfListener(ConfActivityTracker.SessionListener)

            // Telephone channel setup runs off the calling thread.
            ThreadUtils.execute { initTelephoneChannel() }

            // Codec cache setup is enabled by a Gaea switch and runs on its own TeleCodecCache
            // worker.
            if (GaeaConfigInterface.getBoolean(GaeaConfigInterface.getInstance(),
                            "conf", "enable_media_codec_cache_android", false)) {
                DisplayUtils.getWorker("TeleCodecCache").start { MediaCodecCache.initCodecCache() }
            }

            // inited is set before the image manager and late initializer run.
            inited = true

            ExperienceImageManager.init(ExperienceImageFactory.getInstance())

            ConfLateInitializer.init()
        }

        /**
         * True while ConfEngine reports a current session; the busy interceptor uses this to
         * reject new incoming conferences.
         */
        @JvmStatic
        fun hasActiveSession(): Boolean {
            return ConfEngine.Companion.getInstance().getCurrentSession() != null
        }

        /**
         * Terminates the current session if there is one, and does nothing otherwise.
         */
        @JvmStatic
        fun terminateSession() {
            if (ConfEngine.Companion.getInstance().getCurrentSession() != null) {
                ConfEngine.Companion.getInstance().getCurrentSession()?.terminate()
            }
        }

        /**
         * Reinstalls the gray config provider only once the engine is initialized; before that,
         * the call does nothing.
         */
        @JvmStatic
        fun reattachEngineListener() {
            if (ConfEngine.Companion.getInstance().isInitialized()) {
                ConfEngine.Companion.getInstance().setGrayConfigProvider(GrayConfigProviderImpl())
            }
        }

        /**
         * enabledAll wins over enabledAudio, matching ConfEventListener: (true, false) sets
         * EnableAudioInWifi and (false, false) sets DisabledInWifi. The current session, if any,
         * is updated at once.
         */
        @JvmStatic
        fun applyCellularInWifi(
                enabledAudio: Boolean, enabledAll: Boolean) {
            val currentSession = ConfEngine.Companion.getInstance().getCurrentSession()
            if (currentSession != null) {
                currentSession.setCellularStrategy(
                        if (enabledAll)
                            CellularStrategy.EnableAllInWifi
                        else
                            if (enabledAudio)
                                CellularStrategy.EnableAudioInWifi
                            else
                                CellularStrategy.DisabledInWifi)
            }

            // Both flags are written to LocalStorage whether or not a session is active.
            LocalStorage.putBoolean(
                    "set_cellular_in_wifi_enabled", enabledAudio)
            LocalStorage.putBoolean(
                    "set_cellular_video_in_wifi_enabled", enabledAll)
        }

        /**
         * With video true, only CellularSettings.isEnabled(true) counts. With false, the device
         * profile's cellular-video-in-WiFi switch must also be on.
         */
        @JvmStatic
        fun checkMediaAllowed(video: Boolean): Boolean {
            return if (video) {
                CellularSettings.isEnabled(true)
            } else {
                (DeviceProfile.isCellularVideoInWifiEnabled() &&
                        CellularSettings.isEnabled(false))
            }
        }

        /**
         * Builds the ongoing conference notification on the mute channel; tapping it opens the
         * intent that ConfIntentFactory creates for the session.
         */
        @JvmStatic
        fun buildConfNotification(
                context: Context, contentTitle: String?, contentText: String?, session: IConfSession): Notification {
            val builder = ConfNotificationBuilder.newBuilder(context)
            builder.setContentTitle(contentTitle)
            builder.setContentText(contentText)
            builder.setTicker(contentText)
            builder.setChannelId(NotificationChannelManager.getInstance().getChannelId(DtChannel.Mute))
            // With a fixed request code and FLAG_UPDATE_CURRENT, a new notification's intent
            // replaces the extras of any earlier pending intent with the same code.
            val requestCode = ConfNotificationBuilder.requestCode
            ConfIntentFactory.getInstance()
            val intent = ConfIntentFactory.createConfIntent(context, session)
            val pendingIntent = PendingIntent.getActivity(
                    context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            builder.setContentIntent(pendingIntent)

            val notification = builder.build()
            // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all
            // action.
            notification.flags = (notification.flags or
                Notification.FLAG_NO_CLEAR)

            return notification
        }

        /**
         * Screen sharing reuses the conference notification with its own title and text.
         */
        @JvmStatic
        fun buildShareScreenNotification(context: Context, session: IConfSession): Notification {
            val title = AppContextHolder.getString(R.string.dt_conf_device_conf_share_screen_alert_title)
            val text = AppContextHolder.getString(R.string.dt_conf_click_to_going)
            return buildConfNotification(context, title, text, session)
        }

        /**
         * Asks NotificationChannelManager for the Telephone channel id and drops the result; init
         * runs this through ThreadUtils.execute.
         */
        internal fun initTelephoneChannel() {
            val factory = NotificationChannelManager.getInstance()
            factory.getChannelId(DtChannel.Telephone)
        }
    }
}
