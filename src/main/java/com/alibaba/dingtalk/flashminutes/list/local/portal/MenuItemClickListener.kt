/*
 * Handles a pick in the portal more-menu for one task by opening a second dialog, MoreMenuDialog.
 * That dialog is built from the task's uuid, business type, task id, flashUserInfo uid, business
 * order and offline flag. The chosen position is not read, so every entry opens the same dialog.
 * The dialog is stored in the fragment's moreMenu before it is shown, and its callback reports the
 * task id, business order and business type to MenuAnalytics.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel

import unnamed.MenuAnalytics
import unnamed.MoreMenuDialog
import unnamed.MoreMenuParams

internal class MenuItemClickListener(
    private val fragment: FlashMinutesPortalBaseListFragment,
    private val model: PortalTaskModel
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val params = MoreMenuParams(
            model.uuid,
            model.businessType,
            model.taskId,
            model.flashUserInfo?.uid?.toString(),
            model.businessOrder,
            OfflineFlashMinutesBizType.isOfflineType(model.businessType)
        )
        fragment.moreMenu = MoreMenuDialog(fragment.activity, params, model.title) {
            val bundle = Bundle()
            bundle.putString("taskId", model.taskId?.toString())
            bundle.putString("bizOrder", model.businessOrder)
            bundle.putString("bizType", model.businessType?.toString())
            MenuAnalytics.track(bundle)
        }
        fragment.moreMenu?.show()
    }

}
