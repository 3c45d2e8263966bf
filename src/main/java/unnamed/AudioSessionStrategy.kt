/*
 * Supplies the scene events and bandwidth figures for real-time audio transfer. The start and stop
 * events are fixed, downstream is 8 * 1024 = 8192 kbps and upstream is 4 * 1024 = 4096 kbps.
 */
package unnamed

import com.alibaba.android.teleconf.thirdparty.oppo.IOlkManager
import com.alibaba.android.teleconf.thirdparty.oppo.ISessionStrategy

class AudioSessionStrategy : ISessionStrategy {
    override fun getStartEvent(): IOlkManager.AppNetworkSceneEvent {
        return IOlkManager.AppNetworkSceneEvent.StartRealTimeAudioTrans
    }

    override fun getStopEvent(): IOlkManager.AppNetworkSceneEvent {
        return IOlkManager.AppNetworkSceneEvent.StopRealTimeAudioTrans
    }

    override fun getDownstreamBandwidthKbps(): Int {
        return 8 * 1024
    }

    override fun getUpstreamBandwidthKbps(): Int {
        return 4 * 1024
    }
}
