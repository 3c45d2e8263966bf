/*
 * Gesture listener for the message list that reacts only to single taps and scrolls, and returns
 * false from every callback so no gesture is consumed. Both handlers first close a showing gesture
 * overlay and stop there. Otherwise a scroll hides the keyboard unless the activity is responding,
 * and also dismisses the overlay while commenting, whereas a tap hides the keyboard only when the
 * activity is neither responding nor commenting.
 */
package com.alibaba.android.dingtalkim.activities

import android.view.GestureDetector
import android.view.MotionEvent

import com.alibaba.doraemon.utils.CommonUtils

/**
 * 手势识别监听器
 */
internal class ChatMsgGestureListener(private val activity: ChatMsgActivity) : GestureDetector.OnGestureListener {
    
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (activity.gestureOverlay?.isShowing() == true) {
            activity.gestureOverlay?.dismiss()
            return false
        }
        if (!activity.isResponding() && !activity.isCommenting()) {
            // 点击列表空白部分收起键盘
            activity.hideKeyboard(false, "onSingleTapUp")
            return false
        }
        // Reached only while responding or commenting; a non-zero tap state is written to the
        // input field's debug text and reset to 0.
        if (activity.tapState != 0) {
            activity.showDebugText(activity.inputBar.sendMessageEditText, CommonUtils.getAppendString("onSingleTapUp isResponsing = ", activity.isResponding(), ", isCommenting = ", activity.isCommenting()))
            activity.updateTapState(0)
        }
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (activity.gestureOverlay?.isShowing() == true) {
            activity.gestureOverlay?.dismiss()
            return false
        }
        if (activity.isResponding()) {
            return false
        }
        activity.hideKeyboard(false, "onScroll")

        if (activity.isCommenting()) {
            activity.gestureOverlay?.dismiss()
        }
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }
}
