/*
 * Drives one gallery tile. setInitContext must come first, creating the FrameLayout and its
 * GalleryDecorView; bindNode then refills the tile with a new member render and the decor above
 * it, and resume and pause switch that render's activation. The resumed flag outlives renders, so
 * a render made by a later bindNode starts in the current state.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.mozisdk.conf.IConfMemberRender
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.mozi.fragment.speaker.gallery.GalleryDecorView
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

/** A member's gallery tile: the member node's video under the speaking frame; the video draws only while resumed. */
class MemberView : ISuspendable {

    private var initContext: AbstractTeleConfView.InitContext? = null
    var sharedViewContext: SharedViewContext? = null
    private var view: FrameLayout? = null
    private var decorView: GalleryDecorView? = null
    private var render: IConfMemberRender? = null
    private var resumed = false

    fun setInitContext(initContext: AbstractTeleConfView.InitContext) {
        this.initContext = initContext
        val context = initContext.activity
        view = FrameLayout(context)
        decorView = GalleryDecorView(context)
    }

    /**
     * Throws if setInitContext has not run yet.
     */
    fun getView(): View = view!!

    fun bindNode(session: IConfSession?, node: MemberNode) {
        // Before setInitContext there is no tile, and binding does nothing.
        val tile = view ?: return
        tile.removeAllViews()
        // The old render is released first; with no session or render service, render becomes null
        // and the tile holds only the decor.
        render?.release()
        render = session?.renderService?.createMemberRender(tile.context)?.apply {
            setMemberNode(node, MemberNodeCallback(null))
            setActivated(resumed)
            tile.addView(getView())
        }
        decorView?.let {
            it.bind(session, node)
            tile.addView(it)
        }
    }

    override fun resume(ctx: IResumeContext?) {
        resumed = true
        render?.setActivated(true)
    }

    override fun pause(ctx: IPauseContext?) {
        resumed = false
        render?.setActivated(false)
    }
}
