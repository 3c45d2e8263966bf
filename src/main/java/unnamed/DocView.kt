/*
 * Shows a shared document's title in a TextView that setInitContext creates; getView and bindNode
 * rely on that call coming first.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

/** A shared document's gallery tile: its title. */
class DocView {

    private var titleView: TextView? = null

    fun setInitContext(initContext: AbstractTeleConfView.InitContext) {
        titleView = TextView(initContext.activity)
    }

    /**
     * Throws a NullPointerException if called before setInitContext has created the view.
     */
    fun getView(): View = titleView!!

    fun bindNode(docNode: DocNode) {
        titleView?.text = docNode.title
    }
}
