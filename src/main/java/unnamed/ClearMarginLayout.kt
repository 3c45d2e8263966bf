/*
 * Resets the container's top and bottom margins to zero each time the base class asks for a layout
 * update, which happens on resume, and ignores configuration changes.
 */
package unnamed

import android.content.res.Configuration
import android.view.ViewGroup

/**
 * function：清除 margin
 */
class ClearMarginLayout : AbstractSuspendableView() {
    

    override fun updateLayout() {
        if (activity == null) {
            return
        }
        if (container == null) {
            return
        }
        if (!isResumed) {
            return
        }
        val marginParams: ViewGroup.MarginLayoutParams
        // With the flag on, params that are not margin params are replaced by a new match-parent
        // MarginLayoutParams; with it off they are cast directly and must already be margin
        // params.
        if (isFeatureEnabled()) {
            val layoutParams = container!!.layoutParams
            marginParams = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else ViewGroup.MarginLayoutParams(-1, -1)
        } else {
            marginParams = container!!.layoutParams as ViewGroup.MarginLayoutParams
        }
        marginParams.topMargin = 0
        marginParams.bottomMargin = 0
        container!!.layoutParams = marginParams
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
    }
}
