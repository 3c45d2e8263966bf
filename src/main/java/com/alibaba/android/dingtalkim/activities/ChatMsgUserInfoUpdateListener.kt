/*
 * On a user info update, refreshes the quick reply controller with true and then the user info
 * updater, skipping whichever of the two the activity lacks.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.models.RetailUserInfoModel

/**
 * 用户信息更新监听器
 */
internal class ChatMsgUserInfoUpdateListener(private val activity: ChatMsgActivity) : RetailUserInfoModel.OnUserInfoUpdateCallback {
    
    override fun onUpdate() {
        if (activity.quickReplyController != null) {
            activity.quickReplyController.refresh(true)
        }
        if (activity.userInfoUpdater != null) {
            activity.userInfoUpdater.refresh()
        }
    }
}
