package com.alibaba.dingtalk.flashminutes.list.base

import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Bottom sheet of the minutes pages that hosts one content fragment (createContentFragment) on the
 * sheet background; a full-height sheet fills the screen, any other wraps its content.
 */
abstract class AbstractBottomSheetDialogContainerFragment : BottomSheetDialogFragment() {

    abstract fun getBackgroundResId(): Int

    /** How the sheet's height is measured by subclasses that size it themselves; 0 for the content's own height. */
    abstract fun getHeightMode(): Int

    abstract fun isFullHeight(): Boolean

    abstract fun createContentFragment(): Fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val height = if (isFullHeight()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        return FrameLayout(inflater.context).apply {
            id = CONTAINER_ID
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            setBackgroundResource(getBackgroundResId())
        }
    }

    /** Closes the sheet, also after its state was saved. */
    fun dismissDialogFragment() {
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(CONTAINER_ID, createContentFragment()).commitNow()
        }
    }

    companion object {
        private val CONTAINER_ID = View.generateViewId()
    }
}
