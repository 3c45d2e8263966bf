/*
 * Loads the minutes shared with the user page by page, using a string cursor and a hasMore flag.
 * loadData sends offsetCursor, a page size of 20 and the biz types from intent, and adds a corpId
 * filter when the org switch is on. On success, the cursor "0" marks the first page, whose items
 * replace taskList; later pages append. Both hasMoreData and offsetCursor are then taken from the
 * response. Unlike the numeric offset in the mine list, the cursor is an opaque string that is
 * passed back exactly as received.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import com.alibaba.android.dingtalkbase.rpc.RequestCallback
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListResponseModel

import unnamed.DisplayUtils
import unnamed.FlashMinutesRpcImpl
import unnamed.FlashMinutesSwitch
import unnamed.FlashMinutesLog
import unnamed.KeyValueRequestFilter

class FlashMinutesPortalSharedListFragment : FlashMinutesPortalBaseListFragment() {
    companion object {
        const val TAG = "FlashMinutesPortalSharedListFragment"
    }

    override fun loadData() {
        val shareListRequestModel = MinutesShareListRequestModel().also {
            it.offset = offsetCursor
            it.pageSize = 20
            it.bizTypeList = intent
        }
        val callback = object : RequestCallback<MinutesShareListResponseModel>() {
            override fun onLoadSuccess(result: MinutesShareListResponseModel?) {
                val sharedListResult = result as MinutesShareListResponseModel?
                if (!DisplayUtils.isActivityAlive(activity)) {
                    FlashMinutesLog.info(FlashMinutesPortalMineListFragment.TAG, "[minutesList]: activity not active")
                    // A late callback after the activity has died is dropped before any state
                    // changes.
                    return
                }
                if (sharedListResult == null) {
                    FlashMinutesLog.info(TAG, "[minutesShareList]: result empty")
                    return
                }
                // "0" is the cursor of the first page
                val isInitLoading = offsetCursor == "0"
                // The first page clears taskList first, so a reload does not stack duplicate
                // entries.
                if (isInitLoading) {
                    taskList?.clear()
                    val itemList = sharedListResult.itemList
                    if (FlashMinutesSwitch.isEmptyViewEnabled() && (itemList == null || itemList.isEmpty())) {
                        // Returning here skips the hasMoreData and cursor updates, so they keep
                        // their values from before the request.
                        showEmptyState()
                        return
                    }
                    val validItems = sharedListResult.itemList
                    taskList?.addAll(validItems ?: ArrayList())
                    finishInitLoad()
                    FlashMinutesLog.info(TAG, "[minutesShareList]: init load")
                } else {
                    val nextPageItems = sharedListResult.itemList
                    // Later pages are handed to appendItems, which adds them after the entries
                    // already loaded.
                    appendItems(sharedListResult.itemList)
                    FlashMinutesLog.info(TAG, "[minutesShareList]: next page: ${nextPageItems?.size}")
                }

                // A missing hasMore is treated as no more data.
                hasMoreData = sharedListResult.hasMore ?: false
                // A null cursor becomes "", which is not "0", so the next success counts as a
                // follow-up page rather than a reload.
                offsetCursor = sharedListResult.offset ?: ""
            }

            override fun onException(code: String?, reason: String?, exception: Throwable?) {
                // Only a log entry is written; the cursor stays the same, so a retry asks for the
                // same page again.
                FlashMinutesLog.info(FlashMinutesPortalMineListFragment.TAG, "code: $code reason: $reason")
            }
        }
        // scope the request to the selected organisation
        if (FlashMinutesSwitch.isOrgEnabled()) {
            val corpFilter = KeyValueRequestFilter()
            corpFilter.put("corpId", corpId)
            // The corpId filter scopes the shared list to the selected organisation, the same way
            // as in the mine list.
            callback.addBeforeFiler(corpFilter)
        }
        FlashMinutesRpcImpl().minutesShareList(shareListRequestModel, callback)
    }
}
