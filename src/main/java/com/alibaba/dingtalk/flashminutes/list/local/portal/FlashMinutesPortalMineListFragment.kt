/*
 * Loads the user's own minutes list page by page, using a numeric offset. loadData builds a
 * request from pageOffset and the biz types in intent, adds a corpId filter when the org switch is
 * on, and sends it. On success, an offset of 0 means the first page and replaces taskList; any
 * other offset appends. The next offset then comes from the response. Results that arrive after
 * the activity has died, or that are null, change nothing.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import com.alibaba.android.dingtalkbase.rpc.RequestCallback
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllRequest
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllResponse
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel

import unnamed.DisplayUtils
import unnamed.AppContextHolder
import unnamed.R
import unnamed.FlashMinutesRpcImpl
import unnamed.FlashMinutesSwitch
import unnamed.FlashMinutesLog
import unnamed.KeyValueRequestFilter

class FlashMinutesPortalMineListFragment : FlashMinutesPortalBaseListFragment() {
    companion object {
        const val TAG = "FlashMinutesPortalMineListFragment"
    }


    override fun loadData() {
        val showMineList = MinutesListAllRequest()
        // The page size is fixed at 20, and the next position comes from the server's offset
        // rather than being computed here.
        showMineList.pageSize = 20
        showMineList.offset = pageOffset
        // The inherited intent value is used as the biz type filter.
        showMineList.bizTypeList = intent
        val callback = object : RequestCallback<MinutesListAllResponse>() {
            override fun onLoadSuccess(result: MinutesListAllResponse?) {
                val listAllResponse = result as MinutesListAllResponse?

                if (!DisplayUtils.isActivityAlive(activity)) {
                    // The callback can arrive after the screen has closed; returning here leaves
                    // taskList and pageOffset untouched.
                    FlashMinutesLog.info(TAG, "[minutesList]: activity not active")
                    return
                }
                if (listAllResponse == null) {
                    FlashMinutesLog.info(TAG, "[minutesList]: result empty")
                    return
                }
                val itemList: List<PortalTaskModel>?
                if (pageOffset == 0) {
                    // Clearing before adding makes a reload replace the list instead of
                    // duplicating entries.
                    taskList?.clear()
                    itemList = listAllResponse.itemList
                    if (FlashMinutesSwitch.isEmptyViewEnabled() && (itemList == null || itemList.isEmpty())) {
                        // Returning here skips the pageOffset update, so the offset stays 0. With
                        // the switch off, an empty first page still goes through finishInitLoad
                        // with an empty list.
                        showEmptyState()
                        return
                    }
                    taskList?.addAll(itemList ?: ArrayList())
                    finishInitLoad()
                    FlashMinutesLog.info(TAG, "[minutesList]: init load")
                } else {
                    itemList = listAllResponse.itemList
                    appendItems(itemList)
                    FlashMinutesLog.info(TAG, "[minutesList]: next page: ${itemList?.size}")
                }

                // A response offset of 20 makes the next request ask from 20; a null offset
                // becomes 0, so the next success is treated as a first load and clears the list.
                pageOffset = listAllResponse.offset ?: 0
            }

            override fun onException(code: String?, reason: String?, exception: Throwable?) {
                FlashMinutesLog.info(TAG, "code: $code reason: $reason")
                // pageOffset is not changed, so calling loadData again requests the same page.
                DisplayUtils.showToast(AppContextHolder.getString(R.string.dt_flash_minutes_request_fail))
            }
        }
        // scope the request to the selected organisation
        if (FlashMinutesSwitch.isOrgEnabled()) {
            val corpFilter = KeyValueRequestFilter()
            corpFilter.put("corpId", corpId)
            // The filter is attached before the request is sent, so the corpId of the selected
            // organisation goes with it.
            callback.addBeforeFiler(corpFilter)
        }
        FlashMinutesRpcImpl().minutesListAll(showMineList, callback)
    }
}
