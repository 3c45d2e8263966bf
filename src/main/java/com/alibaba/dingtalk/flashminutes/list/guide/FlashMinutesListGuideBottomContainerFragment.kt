/*
 * Fills the bottom-sheet base with the portal guide: the drawable named here as background, a
 * height that wraps its content, and a GuideFragment showing the guide string as a single
 * TextView. The base adds that fragment only on first creation, so a restored sheet keeps the one
 * it already has.
 */
package com.alibaba.dingtalk.flashminutes.list.guide

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment

import unnamed.R

/** First-run guide of the minutes portal, as a bottom sheet. */
class FlashMinutesListGuideBottomContainerFragment : AbstractBottomSheetDialogContainerFragment() {
    override fun getBackgroundResId(): Int = R.drawable.flash_minutes_bg_running_controller_top_corner_drawable_v2

    /**
     * 0 leaves the height to the content, as the base defines.
     */
    override fun getHeightMode(): Int = 0

    /**
     * False makes the base size its container with WRAP_CONTENT.
     */
    override fun isFullHeight(): Boolean = false

    override fun createContentFragment(): Fragment = GuideFragment()

    /**
     * A nested public class with a no-argument constructor, so the fragment manager can recreate
     * it on restore.
     */
    class GuideFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return TextView(inflater.context).apply { setText(R.string.dt_flash_minutes_list_guide) }
        }
    }
}
