/*
 * Shows the screenshot preview once capture is done. It dismisses the loading dialog, builds the
 * content if a builder is still pending, creates the screenshot view lazily, resets its option
 * checkbox, loads the preview bitmap and makes the view visible. The show flag decides whether
 * editing is allowed, and the edit button is hidden when ScreenshotEditPolicy rejects editing.
 */
package com.alibaba.android.dingtalkim.activities

import android.view.View

import com.alibaba.android.dingtalkim.chat.screenshot.ScreenshotView

import unnamed.R
import unnamed.ScreenshotCallback
import unnamed.ScreenshotEditPolicy

internal open class ChatMsgActivity83(
        protected val activity: ChatMsgActivity,
        protected val screenshot: ScreenshotCallback?,
        protected val show: Boolean) : Runnable {

    /**
     * Runs the task on the current thread.
     */
    override fun run() {
        activity.dismissLoadingDialog()
        if (null != screenshot) {
            // The builder is cleared after building, so a second run keeps the built content
            // instead of building again.
            if (screenshot.contentBuilder != null) {
                screenshot.content = screenshot.contentBuilder.build()
                screenshot.contentBuilder = null
            }
            if (activity.screenshotView == null) {
                activity.initScreenshotView()
            }
            val view: ScreenshotView = activity.screenshotView
            // The option is reset to unchecked before the bitmap is requested, so the preview is
            // always taken with getBitmap(false).
            view.optionChecked = false
            view.optionCheckBox.setChecked(false)
            view.screenshot = screenshot
            if (view.screenshot != null) {
                view.previewImage.setImageBitmap(view.screenshot.getBitmap(view.optionChecked))
            }
            if (view.listener != null) {
                view.listener.onStart()
            }
            view.visibility = View.VISIBLE
            view.allowEdit = show
            // 不支持编辑时隐藏编辑按钮
            if (!ScreenshotEditPolicy.isEditEnabled(view.allowEdit)) {
                view.findViewById<View>(R.id.btn_edit)!!.visibility = View.GONE
            }
        }
    }

}
