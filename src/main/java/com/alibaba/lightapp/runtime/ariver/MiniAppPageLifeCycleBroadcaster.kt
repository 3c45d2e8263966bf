/*
 * Sends in-process local broadcasts when a mini app page is created or destroyed, carrying the
 * page's appId as an extra. Both methods return early on a null or empty appId, so receivers
 * always get a non-empty id.
 */
package com.alibaba.lightapp.runtime.ariver

import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import com.alibaba.doraemon.Doraemon

class MiniAppPageLifeCycleBroadcaster {

    /**
     * 小应用页面onCreate
     */
    fun miniAppPageOnCreate(appId: String?) {
        if(appId.isNullOrEmpty()) {
            return
        }
        // LocalBroadcastManager delivers only to receivers in this app's process, looked up
        // through the Doraemon context.
        LocalBroadcastManager.getInstance(Doraemon.getContext()).sendBroadcast(Intent("mini_app_page_on_create").also {
            it.putExtra("appId", appId)
        })
    }

    /**
     * 小应用页面onDestroy
     */
    fun miniAppPageOnDestroy(appId: String?) {
        if(appId.isNullOrEmpty()) {
            return
        }
        LocalBroadcastManager.getInstance(Doraemon.getContext()).sendBroadcast(Intent("mini_app_page_on_destroy").also {
            it.putExtra("appId", appId)
        })
    }
}
