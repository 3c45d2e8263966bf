/*
 * Runs when the engine performs its lazy load: it reapplies the gray provider, registers
 * ConfEventListener and the busy interceptor, and shows SmartStart when both checks pass.
 */
package unnamed

import android.content.Context

import com.alibaba.android.mozisdk.ConfEngine

internal class ConfLazyLoadTask(
        private val context: Context
) : ConfEngine.LazyLoadTask {
    override fun load() {
        TeleConfMoziHelper.reattachEngineListener()
        ConfEngine.Companion.getInstance().addConfListener(ConfEventListener(context))
        ConfEngine.Companion.getInstance().setConfIncomingInterceptor(ConfIncomingBusyInterceptor())
        val showSmartStart = (DeviceProfile.isSmartStartEnabled() && DeviceUtils.isSupported())
        if (showSmartStart) {
            SmartStartHelper.show()
        }
    }
}
