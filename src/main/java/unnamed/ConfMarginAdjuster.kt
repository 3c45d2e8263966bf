/*
 * Keeps the left and right side containers of a conference layout equally wide, and spaces their
 * children apart in landscape. A configuration change feeds setLandscape, which ignores a repeat
 * of the stored orientation and otherwise calls updateMargins. Both containers must be assigned
 * beforehand. While either one is null, or lacks margin layout parameters, updateMargins returns
 * without changing anything.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.teleconf.moban.interfaces.OnConfigurationChangedListener

class ConfMarginAdjuster:OnConfigurationChangedListener {
    var leftContainer:ViewGroup?=null
    var rightContainer:ViewGroup?=null
    private var isLandscape = false
    fun updateMargins(landscape: Boolean) {
        val leftContainer = this.leftContainer?:return
        val righContainer = this.rightContainer?:return
        val leftLp = leftContainer.layoutParams as? ViewGroup.MarginLayoutParams?:return
        val rightLp = righContainer.layoutParams as? ViewGroup.MarginLayoutParams?:return
        val baseWidth = ScaleUtils.dp(88)
        var minWidthLeft = ScaleUtils.dp(88)
        var minWidthRight = ScaleUtils.dp(if (DeviceProfile.isWideRightPanelEnabled()) 108 else 88)
        val margin = ScaleUtils.dp(16)
        if (landscape) {
            for (i in 0 until  leftContainer.childCount) {
                val view = leftContainer.getChildAt(i)
                // The last child gets no margin, so n children add n−1 gaps. Portrait resets the
                // same margins to zero.
                if (i != leftContainer.childCount - 1) {
                    (view.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = margin
                    minWidthLeft += margin
                }
            }
            for (i in 0 until righContainer.childCount) {
                val view = righContainer.getChildAt(i)
                if (i != righContainer.childCount - 1) {
                    (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = margin
                    minWidthRight += margin
                }
            }
        } else {
            for (i in 0 until  leftContainer.childCount) {
                val view = leftContainer.getChildAt(i)
                if (i != leftContainer.childCount - 1) {
                    (view.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 0
                }
            }

            for (i in 0 until  righContainer.childCount) {
                val view = righContainer.getChildAt(i)
                if (i != righContainer.childCount - 1) {
                    (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
                }
            }
        }
        // Both containers get the larger width, never below the 88dp base. For example, in
        // landscape with three left children and two right children (wide panel off), left is
        // 88+16+16=120dp and right is 88+16=104dp, so both become 120dp.
        val minWidth = maxOf(baseWidth, maxOf(minWidthLeft, minWidthRight))
        rightLp.width=minWidth
        leftLp.width = minWidth
    }

    fun setLandscape(orientation: Boolean) {
        // The stored orientation changes only after the margins are recomputed. It starts as
        // false, so a first portrait call does nothing.
        if (orientation==isLandscape)return
        updateMargins(orientation)
        isLandscape = orientation
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        setLandscape(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }
}
