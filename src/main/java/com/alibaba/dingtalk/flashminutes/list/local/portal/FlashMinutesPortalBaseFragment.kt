package com.alibaba.dingtalk.flashminutes.list.local.portal

import android.view.View

import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.android.dingtalkui.widget.button.DtFloatingActionButton

import unnamed.R
import unnamed.RecordQueryHelper

/**
 * Base of the portal screens: it holds the header views (live-time statistics, bottom title, hint)
 * and the record button (where the layout has one), and mounts the user's own record list below them.
 */
abstract class FlashMinutesPortalBaseFragment : BaseFragment() {
    internal var liveTimeStatistics: View? = null
    internal var bottomTitle: View? = null
    internal var hint: View? = null
    internal var floatingButton: DtFloatingActionButton? = null
    internal var recordQueryHelper: RecordQueryHelper? = null

    override fun initViews() {
        liveTimeStatistics = rootView.findViewById(R.id.live_time_statistics)
        bottomTitle = rootView.findViewById(R.id.bottom_title)
        hint = rootView.findViewById(R.id.hint)
        floatingButton = rootView.findViewById(R.id.floating_button)
        childFragmentManager.beginTransaction().replace(R.id.portal_list_container, FlashMinutesPortalMineListFragment()).commitAllowingStateLoss()
    }
}
