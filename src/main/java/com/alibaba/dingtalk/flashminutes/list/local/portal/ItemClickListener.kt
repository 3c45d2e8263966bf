/*
 * Handles a tap on a portal task row. It logs the item and sends a click event with the org id,
 * user id, business type and business order, then opens the task. Offline business types go
 * through FlashMinutesInterface with a map of string values, and all others start
 * FlashMinutesDetailActivity. After either path, an enclosing bottom-sheet container, if there is
 * one, is dismissed.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import android.view.View

import com.alibaba.dingtalk.flashminutes.base.AbstractBaseRecyclerViewAdapter
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailActivity
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailParams
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment
import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface

import unnamed.FlashMinutesLog
import unnamed.SpmTracker

internal class ItemClickListener(
    private val fragment: FlashMinutesPortalBaseListFragment
) : AbstractBaseRecyclerViewAdapter.OnItemClickListener<Any> {
    override fun onItemClick(view: View?, data: AbstractBaseRecyclerViewAdapter.ItemWrapper<Any>) {
        val item = data.item
        // Items of any other type are ignored, so such taps neither log nor navigate.
        if (item is PortalTaskModel) {
            FlashMinutesLog.log(
                FlashMinutesPortalBaseListFragment.TAG,
                """[onClick]: data:$item"""
            )
            val bizType = item.businessType?.toString()
            val bizOrderId = item.businessOrder

            // The uid and org id are read at the time of the tap; a null org id is sent as null,
            // not as an empty string.
            val uid = UserEngineInterface.getInterfaceImpl().getCurrentUid()
            SpmTracker.getInstance().uploadClickPropsWithSpmD(
                "clickMinutesDetail", mapOf(
                    "orgid" to UserEngineInterface.getInterfaceImpl().getCurrentOrgId()?.toString(),
                    "ding_user_id" to uid.toString(),
                    "biz_type" to bizType,
                    "biz_id" to bizOrderId
                )
            )

            // The offline check uses the raw businessType, while the map below passes it as a
            // string or null.
            if (OfflineFlashMinutesBizType.isOfflineType(item.businessType)) {
                //离线闪记展示方式
                FlashMinutesInterface.getInstance().openOfflineMinutes(fragment.context, mapOf(
                    "minutesId" to item.uuid,
                    "taskId" to item.id?.toString(),
                    "status" to item.status?.toString(),
                    "bizOrder" to item.businessOrder,
                    "bizType" to (item.businessType?.toString()),
                    "title" to item.title,
                    "from" to "2",
                ))
            } else {
                FlashMinutesDetailActivity.start(
                    fragment.context, FlashMinutesDetailParams(
                        item.id?.toString(),
                        item.uuid,
                        false,
                        "",
                        "2"
                    )
                )
            }
            // Runs after either open call, so when the list sits inside a bottom-sheet container,
            // the sheet closes as the new screen opens.
            if (fragment.parentFragment is AbstractBottomSheetDialogContainerFragment) {
                (fragment.parentFragment as AbstractBottomSheetDialogContainerFragment).dismissDialogFragment()
            }
        }
    }
}
