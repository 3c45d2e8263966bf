/*
 * Contract for screen sharing: start with a caller-built request holding the projection Intent and
 * notification factory, optionally turn shared audio on or off, then stop to free resources.
 */
package com.alibaba.android.mozisdk.mozi.client.screencast;

import android.content.Intent;

import com.alibaba.android.mozisdk.utils.DDCallback;

public interface ScreenCaster {

    /**
     * 开始录屏
     * @param request 由调用方封装的录屏权限对象
     * @param callback 结果回调
     */
    void startScreenCast(ScreenCastRequest request, DDCallback callback);

    boolean isSupportScreenCastAudio();

    /**
     * 开启屏幕共享的声音
     * @param callback 结果回调
     */
    void enableAudioShare(DDCallback callback);


    /*
    关闭屏幕共享的声音
     */
    void disableAudioShare();

    /**
     * 停止录屏，释放相关资源
     */
    void stopScreenCast();

    /**
     * Plain holder filled in by the caller.
     */
    final class ScreenCastRequest {
        public Intent projectionIntent;
        public NotificationFactory notificationFactory;
    }

}
