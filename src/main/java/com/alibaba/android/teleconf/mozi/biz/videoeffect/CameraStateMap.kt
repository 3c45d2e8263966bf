/*
 * Builds the one-entry extras map (key 8) sent with the camera status report in
 * TeleVideoEffectFragment.applyCameraState.
 */
package com.alibaba.android.teleconf.mozi.biz.videoeffect

import android.support.v4.util.ArrayMap

// 状态上报的附加数据：摄像头打开为 2，关闭为 1
class CameraStateMap internal constructor(private val openCamera: Boolean) : ArrayMap<Int, Int>() {
    init {
        put(8, if (openCamera) 2 else 1)
    }
}
