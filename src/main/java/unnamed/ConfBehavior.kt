package unnamed

import com.alibaba.android.mozisdk.conf.IConfSession

/** A behaviour that lives with a conference session, from its creation to its end. */
open class ConfBehavior {

    private var confSession: IConfSession? = null

    @Volatile
    private var destroyed = false

    fun getConfSession(): IConfSession? = confSession

    fun isConfDestroyed(): Boolean = destroyed || confSession?.state == IConfSession.ConfState.Ended

    open fun onSessionCreate(confSession: IConfSession) {
        this.confSession = confSession
        destroyed = false
    }

    open fun onSessionDestroy() {
        destroyed = true
    }
}
