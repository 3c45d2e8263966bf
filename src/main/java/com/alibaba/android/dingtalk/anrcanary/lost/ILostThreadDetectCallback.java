/*
 * Extends the frame-compare callback with detectDeadLockOnly, a hook that is handed the detector
 * making the call.
 */
package com.alibaba.android.dingtalk.anrcanary.lost;

import com.alibaba.android.dingtalk.anrcanary.base.lost.IThreadFrameCompareCallback;

import unnamed.AbstractLostThreadDetector;

public interface ILostThreadDetectCallback extends IThreadFrameCompareCallback {
    void detectDeadLockOnly(AbstractLostThreadDetector detector);
}
