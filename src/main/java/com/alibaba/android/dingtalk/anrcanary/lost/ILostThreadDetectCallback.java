package com.alibaba.android.dingtalk.anrcanary.lost;

import com.alibaba.android.dingtalk.anrcanary.base.lost.IThreadFrameCompareCallback;

import unnamed.LostThreadDetector2;

public interface ILostThreadDetectCallback extends IThreadFrameCompareCallback {
    void detectDeadLockOnly(LostThreadDetector2 detector);
}
