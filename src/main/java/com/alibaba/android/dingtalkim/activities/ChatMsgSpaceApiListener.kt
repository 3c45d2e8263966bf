/*
 * Listener for a space request made by a ChatMsgSpaceRequestHandler. Only a SpaceDo result is
 * handled; any other data is ignored. That result is sent as a message through the activity's
 * sender, and a control click is logged first when the handler's control name, from and to are all
 * non-empty. Errors show the error message.
 */
package com.alibaba.android.dingtalkim.activities

import android.text.TextUtils

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener

import java.util.HashMap

import unnamed.DisplayUtils
import unnamed.SpmTracker

/**
 * 空间API事件监听器
 */
internal class ChatMsgSpaceApiListener(private val outer: ChatMsgSpaceRequestHandler) : ApiEventListener<Any?> {
    
    override fun onDataReceived(data: Any?) {
        if (data == null || data !is SpaceDo) {
            return
        }
        
        // SPM 埋点
        if (!TextUtils.isEmpty(outer.controlName) && !TextUtils.isEmpty(outer.from) && !TextUtils.isEmpty(outer.to)) {
            val params = HashMap<String, String>()
            params["from"] = outer.from
            params["to"] = outer.to
            SpmTracker.getInstance().ctrlClicked(outer.controlName, params)
        }
        
        outer.outer.activity.messageSender.send(data)
    }
    
    override fun onException(errCode: String?, errMsg: String?) {
        DisplayUtils.showError(errMsg)
    }
    
    override fun onProgress(data: Any?, allDone: Int) {
        // No progress updates
    }
}
