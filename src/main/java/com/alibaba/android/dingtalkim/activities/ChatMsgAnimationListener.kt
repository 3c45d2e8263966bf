/*
 * Resets the chat activity's input state whenever the scene renderer reports that an animation has
 * started.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.imtools.scene.ChaosSceneRender

/**
 * 动画监听器
 */
internal class ChatMsgAnimationListener(private val activity: ChatMsgActivity) : ChaosSceneRender.OnAnimationStatusListener {
    
    override fun onAnimationStart() {
        activity.resetInputState()
    }
}
