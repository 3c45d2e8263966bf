package com.alibaba.dingtalk.gaea.config.track;

/**
 * Tracking service handed to the native config engine (ConfigServiceJni.nativeSetConfigTrackService);
 * only the native side calls it.
 */
public interface JniTrack {
}
