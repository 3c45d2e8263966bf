/*
 * Receives lost threads mapped to their info, plus a separate finish notification.
 */
package com.alibaba.android.dingtalk.anrcanary.base.lost;

import java.util.Map;

public interface IThreadFrameCompareCallback {
    void onFoundLostThread(Map<Thread, LostThreadInfo> result);

    void onFinish();
}
