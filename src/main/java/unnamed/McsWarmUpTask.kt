/*
 * Warms up ConfEngine when run, but only if the Gaea switch mcs_process_warm_up_v2 is on; it
 * defaults to off.
 */
package unnamed

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface
import com.alibaba.android.mozisdk.ConfEngine

internal class McsWarmUpTask : Runnable {
    override fun run() {
        val warm = GaeaConfigInterface.getBoolean(GaeaConfigInterface.getInstance(),
                "conf", "mcs_process_warm_up_v2", false)
        if (warm) {
            ConfEngine.Companion.getInstance().warmUp()
        }
    }
}
