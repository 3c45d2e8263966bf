/*
 * Decides whether an incoming conference must be turned away because the device or app is already
 * busy with another call, conference, live session or projection. Returning true means the session
 * was rejected here.
 */
package unnamed

import com.alibaba.android.dingtalk.livebase.LiveInterface
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.IConfSession

internal class ConfIncomingBusyInterceptor : ConfEngine.ConfIncomingInterceptor {
    override fun intercept(session: IConfSession?): Boolean {
        if (session == null) {
            return false
        }

        val helper = ConfStatMonitor.Companion.getInstance().incomingMonitor
        // Every incoming session first logs result "1" on the incoming monitor, whether or not it
        // is rejected.
        helper.onResult(session.getConfId(), "1")
        GrayHelper.getInstance()
        // The live check counts only when its gray flag is on (default true) and the conference
        // float window is showing.
        val enableLiveBusy = (GrayHelper.isEnabled(
        "f_conf_live_call_busy_enable", true) && ConfFloatWindowManager.isShowing())

        // Rejects the incoming conference while another call, conference or projection is busy
        if (TeleCallStateManager.getInstance().isConfRunning() ||
                PhoneCallMonitor.getInstance().isBusy() ||
                AudioCallManager.getInstance().isBusy() ||
                VideoCallManager.getInstance().isBusy() ||
                TeleCallStateManager.getInstance().isVoipRunning() ||
                TeleConfMoziHelper.hasActiveSession() ||
                DisplayUtils.isBusy() ||
                (enableLiveBusy && !LiveInterface.getInstance().canAcceptCall()) ||
                TeleCallStateManager.getInstance().isOnlineProjectionRunning()) {
            // After rejecting, the session's ended code is logged as the final result.
            session.reject(RejectReason.fromCode(3))
            helper.onResult(session.getConfId(), session.getEndedCode())
            return true
        }

        return false
    }
}
