/*
 * Reacts to the more button on a task row by logging and passing the task to showMoreDialog on the
 * list fragment's companion. Data of any type other than PortalTaskModel is ignored.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import com.alibaba.dingtalk.flashminutes.base.AbstractBaseRecyclerViewAdapter
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel

import unnamed.FlashMinutesLog

internal class MoreMenuClickListener(
    private val fragment: FlashMinutesPortalBaseListFragment
) : AbstractBaseRecyclerViewAdapter.onMoreMenuClickListener {
    override fun onMoreMenuClick(data: Any?) {
        if (data is PortalTaskModel) {
            FlashMinutesLog.log(
                FlashMinutesPortalBaseListFragment.TAG,
                "[onClick]: showMoreDialog"
            )
            FlashMinutesPortalBaseListFragment.showMoreDialog(fragment, data)
        }
    }
}
