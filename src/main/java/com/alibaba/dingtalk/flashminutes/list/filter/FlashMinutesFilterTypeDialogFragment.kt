/*
 * Hosts FlashMinutesFilterTypeFragment in a bottom sheet dialog whose container behaviour comes
 * from the base class. This subclass only supplies the background drawable, a height mode of 0,
 * non-full height and the content fragment.
 */
package com.alibaba.dingtalk.flashminutes.list.filter

import android.support.v4.app.Fragment

import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment

import unnamed.R

class FlashMinutesFilterTypeDialogFragment : AbstractBottomSheetDialogContainerFragment() {

    override fun getBackgroundResId(): Int {
        return R.drawable.flash_minutes_bg_running_controller_top_corner_drawable_v2
    }

    override fun getHeightMode(): Int {
        return 0
    }

    override fun isFullHeight(): Boolean {
        return false
    }

    override fun createContentFragment(): Fragment {
        return FlashMinutesFilterTypeFragment()
    }
}
