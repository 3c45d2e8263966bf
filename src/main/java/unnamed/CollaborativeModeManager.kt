/*
 * Holds an int mode that starts at 0. Setting a new value stores it first and then calls every
 * mode listener with it; setting the same value does nothing. addIfAbsent keeps each listener at
 * most once, and get passes a possibly null session straight to getManager.
 */
package unnamed

import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager.ICollaborativeManager
import java.util.concurrent.CopyOnWriteArrayList

/** The session's collaborative mode, and who hears it change. */
class CollaborativeModeManager : BaseConfManager() {

    private val listeners = CopyOnWriteArrayList<ICollaborativeManager.ModeChangeListener>()

    var mode: Int = 0
        set(value) {
            if (field != value) {
                field = value
                listeners.forEach { it.onModeChange(value) }
            }
        }

    fun addModeChangeListener(listener: ICollaborativeManager.ModeChangeListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeModeChangeListener(listener: ICollaborativeManager.ModeChangeListener) {
        listeners.remove(listener)
    }

    companion object {
        @JvmStatic
        fun get(session: IConfSession?): CollaborativeModeManager? = getManager(session, CollaborativeModeManager::class.java)
    }
}
