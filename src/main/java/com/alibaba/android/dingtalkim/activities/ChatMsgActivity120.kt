/*
 * Places the view returned by an extension API into the given FrameLayout, full width and wrapped
 * height, and tells the extension presenter it is attached. A null view or an error leaves the
 * layout empty. Both results post their layout changes through MainHandler rather than changing
 * the layout inside the callback.
 */
package com.alibaba.android.dingtalkim.activities

import android.view.View
import android.widget.FrameLayout

import com.alibaba.android.dingtalk.extension.api.ApiCallback

import unnamed.MainHandler

private class ChatMsgActivity120(private val activity: ChatMsgActivity, private val layout: FrameLayout) : ApiCallback {

    override fun onSuccess(root: Any?) {
        val rootView = root as View?
        val runnable = Runnable {
            layout.removeAllViews()

            rootView ?: return@Runnable

            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            layout.addView(rootView, lp)

            activity.extensionPresenter?.onViewAttached()
        }
        MainHandler.getHandler().post(runnable)
    }

    override fun onException(code: String?, reason: String?) {
        val runnable = Runnable {
            layout.removeAllViews()
        }
        MainHandler.getHandler().post(runnable)
    }

}
