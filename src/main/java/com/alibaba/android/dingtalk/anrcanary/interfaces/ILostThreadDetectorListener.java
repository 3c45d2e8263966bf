/*
 * Receives the DetectResult when a lost-thread detection is reported.
 */
package com.alibaba.android.dingtalk.anrcanary.interfaces;

import unnamed.DetectResult;

public interface ILostThreadDetectorListener {
    void onDetectLostThread(DetectResult detectResult);
}
