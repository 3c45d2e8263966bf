/*
 * Builds a horizontal gallery of the conference session's member nodes inside galleryLayout the
 * first time it can, and turns its videos on and off with the page. The host must set context,
 * fragment, galleryLayout and confSession before resume for the gallery to appear. The one adapter
 * this manager owns is reused for the gallery's whole life.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.MemberNodeManager
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.mozi.fragment.speaker.gallery.MoziVideoConfRunningSpeakerModeGalleryAdapter
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

/**
 * The speaker mode's gallery of the session's member nodes in galleryLayout: built on the first resume, its videos
 * play while the page is resumed and pause with it.
 */
class SpeakerModeGalleryManager : ISuspendable {
    var context: Context? = null
    var fragment: Fragment? = null
    var galleryLayout: ViewGroup? = null
    var confSession: IConfSession? = null
    var foldSupported: Boolean = false

    /**
     * Stays null until ensureGallery first succeeds, so pause does nothing before any gallery
     * exists.
     */
    private var recyclerView: RecyclerView? = null
    private val adapter = MoziVideoConfRunningSpeakerModeGalleryAdapter()

    private fun ensureGallery(): RecyclerView? {
        // Built at most once: later resumes reuse this view, so the layout never gets a second
        // gallery.
        recyclerView?.let { return it }
        // Without a layout or a session, nothing is built and null is returned; the next resume
        // tries again.
        val layout = galleryLayout ?: return null
        val session = confSession ?: return null
        // The adapter gets the activity, fragment, layout and session before it is attached, so
        // its first bind already has them; fragment?.activity passes null while the fragment has
        // no activity.
        adapter.mInitContext = AbstractTeleConfView.InitContext(fragment?.activity, fragment, layout, session)
        adapter.useNodeManager = true
        adapter.memberNodeManager = MemberNodeManager.b(session)
        val gallery = RecyclerView(context)
        gallery.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        gallery.adapter = adapter
        layout.addView(gallery, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        recyclerView = gallery
        return gallery
    }

    /** The gallery lays its nodes out again for the new screen. */
    fun onConfigurationChanged(newConfig: Configuration) {
        // A full rebind, since any item's size may change with the screen.
        adapter.notifyDataSetChanged()
    }

    override fun resume(ctx: IResumeContext?) {
        ensureGallery()?.let { adapter.setVideosPlaying(it, true) }
    }

    override fun pause(ctx: IPauseContext?) {
        recyclerView?.let { adapter.setVideosPlaying(it, false) }
    }
}
