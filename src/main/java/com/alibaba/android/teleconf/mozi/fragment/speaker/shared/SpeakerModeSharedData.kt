/*
 * Holds speaker-mode view state for a conference session, which here is only whether the gallery
 * is visible, and pushes each change to registered listeners.
 */
package com.alibaba.android.teleconf.mozi.fragment.speaker.shared

import com.alibaba.android.mozisdk.conf.IConfSession
import unnamed.BaseConfManager
import unnamed.ConfLogger
import java.util.LinkedList

/**
 * SpeakerMode 独有的一些状态变量, 挂在 ConfManager 上供整个会议共享
 */
class SpeakerModeSharedData : BaseConfManager() {

    /**
     * The value starts as true. The setter ignores writes of the same value; on a real change it
     * logs the change and passes the new value to every listener in registration order.
     */
    var galleryVisible: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                ConfLogger.info(
                    "SpeakerModeSharedData",
                    "isGalleryVisible changed: [${field}]"
                )
                for (l in listeners) {
                    l.onGalleryVisibilityChanged(field)
                }
            }
        }

    interface OnSpeakerModeSharedDataChangedListener {
        fun onGalleryVisibilityChanged(visible: Boolean)
    }

    private val listeners = LinkedList<OnSpeakerModeSharedDataChangedListener>()

    fun addListener(listener: OnSpeakerModeSharedDataChangedListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: OnSpeakerModeSharedDataChangedListener) {
        listeners.remove(listener)
    }

    override fun attachSession(confSession: IConfSession) {
        super.attachSession(confSession)
    }

    companion object {
        @JvmStatic
        fun getInstance(session: IConfSession?): SpeakerModeSharedData? {
            return getManager(session, SpeakerModeSharedData::class.java)
        }
    }
}
