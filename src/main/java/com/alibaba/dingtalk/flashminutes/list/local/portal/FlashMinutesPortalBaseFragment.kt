package com.alibaba.dingtalk.flashminutes.list.local.portal

import android.view.View

import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment

import unnamed.R

/**
 * Base of the portal screens: it holds the header views (live-time statistics, bottom title, hint)
 * and mounts the user's own record list below them.
 */
abstract class FlashMinutesPortalBaseFragment : BaseFragment() {
    internal var liveTimeStatistics: View? = null
    internal var bottomTitle: View? = null
    internal var hint: View? = null

    override fun initViews() {
        liveTimeStatistics = rootView.findViewById(R.id.live_time_statistics)
        bottomTitle = rootView.findViewById(R.id.bottom_title)
        hint = rootView.findViewById(R.id.hint)
        childFragmentManager.beginTransaction().replace(R.id.portal_list_container, FlashMinutesPortalMineListFragment()).commitAllowingStateLoss()
    }
}
