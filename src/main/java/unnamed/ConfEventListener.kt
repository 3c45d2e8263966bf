/*
 * Reacts to each new conference session from ConfEngine. It broadcasts the arrival, shows an
 * incoming-call notice for incoming sessions, picks the cellular-in-WiFi strategy, shows the
 * floating window and attaches a state listener. The state listener feeds ConfStatMonitor's
 * outgoing and incoming monitors and CallTraceReporter as the session moves through Creating,
 * Joining, Running, Calling and Ended. Some setup done on arrival is undone on Ended: the audio
 * focus record is removed and the app-state listener is unregistered, so both depend on the
 * session reaching Ended.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager

import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.mozi.client.CellularStrategy
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.mozisdk.utils.DDLog
import com.alibaba.android.teleconf.mozi.`object`.McsUserInfo
import com.alibaba.doraemon.Doraemon
import com.alibaba.doraemon.lifecycle.APPStateListener
import com.alibaba.doraemon.lifecycle.LifecycleMonitor

/**
 * Holds the Context used for the local broadcasts and the floating window for every session this
 * listener sees.
 */
internal class ConfEventListener(
        private val context: Context
) : ConfEngine.ConfListener {
    override fun onNewConf(session: IConfSession?) {
        if (session == null) {
            return
        }

        // The occur broadcast is sent only when GrayUtils allows it, and its extra tells receivers
        // whether the session arrived as Incoming.
        if ((context != null) && GrayUtils.isOccurBroadcastSending()) {
            val localIntent = Intent("com.alibaba.android.rimet.conf.MOZI_CONF_OCCUR")
            localIntent.putExtra("mozi_conf_incoming", session.getState() == IConfSession.ConfState.Incoming)
            LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent)
        }

        // Only incoming sessions are reported as an alert and get their caller's info fetched for
        // the incoming notice.
        if (session.getState() == IConfSession.ConfState.Incoming) {
            CallTraceReporter.getInstance().onLwpAlert(
                "MCS_" + session.getConfInfo().bizType,
                session.getConfId(), session.getConfInfo().traceId)

            McsUserInfoFetcher.fetchUserInfo(session.getCaller(), object : DDCallback<Any?> {
                override fun onSuccess(`object`: Any?) {
                    setIncomingCallerInfo(`object` as McsUserInfo?)
                }

                // Rechecks the state when the callback runs, so no notice is shown if the session
                // has already left Incoming, for example after it was answered or ended.
                private fun setIncomingCallerInfo(userInfo: McsUserInfo?) {
                    if ((session.getState() == IConfSession.ConfState.Incoming)) {
                        IncomingCallNotifier.Companion.getInstance().show(
                                IncomingCallInfo.from(session, userInfo))
                    }
                }

                // A failed profile fetch still shows the notice, just without caller details.
                override fun onFail(error: ErrorInfo?) {
                    DDLog.error(TeleConfMoziHelper.TAG, "get incoming caller profile failed")

                    setIncomingCallerInfo(null)
                }
            })
        }

        // Example: take a video call where checkMediaAllowed(true) and cellular-in-WiFi are on but
        // checkMediaAllowed(false) is off. That gives enableAudio true and enableAll false, so
        // EnableAudioInWifi is set.
        val isVideo = (ConfUtils.isVideoCall(session) || ConfUtils.isVideoConference(session))
        val enableAudio =
                isVideo &&
                        TeleConfMoziHelper.checkMediaAllowed(true) &&
                        DeviceProfile.isCellularInWifiEnabled()
        val enableAll =
                (TeleConfMoziHelper.checkMediaAllowed(false) && DeviceProfile.isCellularInWifiEnabled())
        // enableAll wins over enableAudio, and with neither set, cellular use in WiFi is disabled.
        session.setCellularStrategy(if (enableAll) {
            CellularStrategy.EnableAllInWifi
        } else {
            if (enableAudio) {
                CellularStrategy.EnableAudioInWifi
            } else {
                CellularStrategy.DisabledInWifi
            }
        })

        // Paired with removeAudioFocusRecord in the Ended branch below.
        TeleCallStateManager.getInstance().addAudioFocusRecord()

        // Shows the floating window when the app returns to the foreground and hides it in the
        // background, until this listener is unregistered on Ended.
        val appStateListener = object : APPStateListener {
            override fun onEnterForeground() {
                ConfFloatWindowManager.show(context)
            }

            override fun onEnterBackground() {
                ConfFloatWindowManager.hide()
            }
        }
        // The lifecycle artifact may be absent; the window is then still shown but does not follow
        // foreground and background changes.
        val lifecycleMonitor = Doraemon.getArtifact("LIFECYCLE") as LifecycleMonitor?
        lifecycleMonitor?.registerAppStateListener(appStateListener)
        ConfFloatWindowManager.show(context)

        val helper = SessionPluginRegistry.getPlugin(session)
        helper?.attach()

        session.addConfStateListener(object : IConfSession.ConfStateListener {
            override fun onStateChange(
                    fromState: IConfSession.ConfState, toState: IConfSession.ConfState) {
                // Creating marks the start of an outgoing attempt, so the outgoing monitor is
                // reset before step 1 is recorded.
                if (toState == IConfSession.ConfState.Creating) {
                    val helper = ConfStatMonitor.Companion.getInstance().outgoingMonitor
                    helper.reset()
                    helper.onStep("1")
                    return
                }

                // A join is credited to the monitor that matches the state it came from, and joins
                // from any other state record nothing.
                if (toState == IConfSession.ConfState.Joining) {
                    if (fromState == IConfSession.ConfState.Incoming) {
                        val incomingHelper =
                        ConfStatMonitor.Companion.getInstance().incomingMonitor
                        incomingHelper.onJoin(session.getConfId(), "4")
                    } else if (fromState == IConfSession.ConfState.Creating) {
                        val creatingHelper =
                        ConfStatMonitor.Companion.getInstance().outgoingMonitor
                        creatingHelper.onStep("2")
                    }
                } else if (toState == IConfSession.ConfState.Running) {
                    // The creator's session counts as an outgoing success, while anyone else has
                    // accepted an incoming call.
                    if (session.getSelf().isCreator()) {
                        val helper = ConfStatMonitor.Companion.getInstance().outgoingMonitor
                        helper.onSuccess()
                    } else {
                        val incomingHelper =
                        ConfStatMonitor.Companion.getInstance().incomingMonitor
                        incomingHelper.onJoined(session.getConfId())
                        CallTraceReporter.getInstance().onAccept("MCS_" + session.getConfInfo().bizType,
                                session.getConfId(), true, ConfUtils.getCallType(session))
                    }
                } else if (toState == IConfSession.ConfState.Calling) {
                    val helper = ConfStatMonitor.Companion.getInstance().outgoingMonitor
                    helper.onSuccess()
                } else if (toState == IConfSession.ConfState.Ended) {
                    // Receivers get the conference id and the engine's ended code.
                    val endedIntent = Intent("tele-video-conf-ended")
                    endedIntent.putExtra("conferenceId", session.getConfId())
                    endedIntent.putExtra("confEndCode", session.getEndedCode())
                    LocalBroadcastManager.getInstance(context).sendBroadcast(endedIntent)

                    // A creator ending before Running or Calling records the ended code as the
                    // outgoing step. A non-creator ending without reaching Running is reported as
                    // not accepted.
                    if (session.getSelf().isCreator()) {
                        if ((fromState != IConfSession.ConfState.Running) && (
                                        fromState != IConfSession.ConfState.Calling)) {
                            val helper = ConfStatMonitor.Companion.getInstance().outgoingMonitor
                            helper.onStep(session.getEndedCode())
                        }
                    } else {
                        if ((fromState != IConfSession.ConfState.Running)) {
                            CallTraceReporter.getInstance().onAccept(
                                "MCS_" +
                                        session.getConfInfo().bizType,
                                session.getConfId(),
                                false,
                                ConfUtils.getCallType(session))
                            val incomingHelper =
                            ConfStatMonitor.Companion.getInstance().incomingMonitor
                            incomingHelper.onResult(session.getConfId(), session.getEndedCode())
                        }
                    }

                    // This cleanup mirrors the setup in onNewConf so that it does not outlive the
                    // session.
                    TeleCallStateManager.getInstance().removeAudioFocusRecord()

                    lifecycleMonitor?.unregisterAppStateListener(appStateListener)
                    ConfFloatWindowManager.hide()
                }
            }
        })
    }
}
