/*
 * Shows the minutes portal title as one TextView built in code, its text taken from a string
 * resource.
 */
package com.alibaba.dingtalk.flashminutes.list.h5.platform

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import unnamed.R

/** Title bar of the minutes portal. */
class FlashMinutesWorkPlatformTitleFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // No layout is inflated and the container is not used; the parent supplies layout params
        // when the view is attached.
        return TextView(inflater.context).apply { setText(R.string.dt_flash_minutes_common_title) }
    }
}
