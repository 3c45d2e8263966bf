package unnamed

import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.live.LiveStatusChangeObserver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Whether a live of this user is running on this device.
 */
class LiveStatusManager {

    @Volatile
    var active: Boolean = false

    companion object {
        private val INSTANCE = LiveStatusManager()

        fun getInstance(): LiveStatusManager = INSTANCE

        /** The live status of a conference, kept with its session while it lasts; null without a session. */
        fun from(session: IConfSession?): LiveStatusManager? {
            val extension = session?.localExtension ?: return null
            return extension.getOrPut("live_status_manager") { LiveStatusManager() } as LiveStatusManager
        }
    }

    private val observers = CopyOnWriteArrayList<LiveStatusChangeObserver>()

    fun isLiveStarted(): Boolean = active

    fun addObserver(observer: LiveStatusChangeObserver) {
        observers.addIfAbsent(observer)
    }

    fun removeObserver(observer: LiveStatusChangeObserver) {
        observers.remove(observer)
    }

    /** A conference's live status changed: it is kept and each observer hears of it. */
    fun onLiveStatusChange(event: LiveStatusEvent) {
        active = LiveStatusMapper.isLiving(event.status)
        observers.forEach { it.onLiveStatusChange(event) }
    }
}
