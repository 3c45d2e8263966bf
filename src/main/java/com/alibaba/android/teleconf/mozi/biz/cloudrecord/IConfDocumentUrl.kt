/*
 * Fetches a conference's document info asynchronously by conference ID and delivers the result
 * through a request callback.
 */
package com.alibaba.android.teleconf.mozi.biz.cloudrecord

import com.alibaba.android.dingtalkbase.rpc.RequestCallback
import com.alibaba.dingtalk.flashminiutesinterface.IFlashMinutesConfDocInfo

interface IConfDocumentUrl {

    fun getConfDocUrl(conferenceId: String, callback: RequestCallback<IFlashMinutesConfDocInfo>)
}
