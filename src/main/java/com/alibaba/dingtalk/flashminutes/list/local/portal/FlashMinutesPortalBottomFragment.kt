/*
 * Reuses the portal base fragment with its own bottom-list layout. After the base initViews has
 * set up the views, it hides the live time statistics, bottom title and hint views.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import android.view.View

import unnamed.ActivityUtils
import unnamed.R
import unnamed.ViewUtils

class FlashMinutesPortalBottomFragment : FlashMinutesPortalBaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.flash_minutes_portal_bottom_list_layout
    }

    override fun isActive(): Boolean {
        return ActivityUtils.isAlive(activity)
    }

    override fun initViews() {
        super.initViews()
        ViewUtils.setVisibility(liveTimeStatistics, View.GONE)
        ViewUtils.setVisibility(bottomTitle, View.GONE)
        ViewUtils.setVisibility(hint, View.GONE)
    }
}
