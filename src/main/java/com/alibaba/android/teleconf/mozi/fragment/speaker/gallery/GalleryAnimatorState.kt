package com.alibaba.android.teleconf.mozi.fragment.speaker.gallery

import com.alibaba.android.mozisdk.conf.IConfSession
import unnamed.BaseConfManager
import java.util.concurrent.CopyOnWriteArrayList

/** The speaker-mode gallery's height after its last animation, shared by the session's views. */
class GalleryAnimatorState : BaseConfManager() {

    interface GalleryAniamtorStateListener {
        fun onGalleryDidEndAnimation(height: Int)
    }

    private val listeners = CopyOnWriteArrayList<GalleryAniamtorStateListener>()
    private var galleryHeight = 0

    fun getGalleryHeight(): Int = galleryHeight

    /** The gallery's animation ended at this height: kept, and each listener hears of it. */
    fun didEndAnimation(height: Int) {
        galleryHeight = height
        listeners.forEach { it.onGalleryDidEndAnimation(height) }
    }

    fun addListener(listener: GalleryAniamtorStateListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: GalleryAniamtorStateListener) {
        listeners.remove(listener)
    }

    companion object {
        @JvmStatic
        fun getInstance(session: IConfSession?): GalleryAnimatorState? = getManager(session, GalleryAnimatorState::class.java)
    }
}
