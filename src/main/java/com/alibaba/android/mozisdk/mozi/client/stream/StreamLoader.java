/*
 * Contract for playing streams. start loads and plays a stream with render options, and bind
 * attaches a stream to a video render with scaling choices, reporting through a callback. unbind
 * and stop undo those steps, and each of them is told whether the full-screen view is meant.
 */
package com.alibaba.android.mozisdk.mozi.client.stream;

import com.alibaba.android.mozisdk.mozi.client.McsStream;
import com.alibaba.android.mozisdk.utils.DDCallback;

import org.webrtc.mozi.RendererCommon;

import owt.conference.api.IVideoRender;

import unnamed.RenderOptions;

/**
 * 流资源管理
 *
 */
public interface StreamLoader {

    /**
     * 加载并播放流
     */
    void start(McsStream stream, RenderOptions renderOptions, boolean reuseHardcodeDecoder);

    /**
     * 停止播放流并卸载
     */
    void stop(McsStream stream, boolean fullScreen);

    /**
     * 流地址绑定到具体播放器
     */
    void bind(McsStream stream, IVideoRender render, StreamBindOptions streamBindOptions, boolean fullScreen, DDCallback<Boolean> setRenderCallback);

    /**
     * 解除播放器对具体流的绑定
     */
    void unbind(IVideoRender videoRender, boolean fullScreen);


    /**
     * 绑定选项
     */
    final class StreamBindOptions {
        public boolean keepAspectRatio; // 是否保存视频宽高比
        /**
         * Separate scaling types apply to remote and local views, with another pair for full
         * screen.
         */
        public RendererCommon.ScalingType remoteScalingType;
        public RendererCommon.ScalingType localScalingType;
        public RenderOptions videoSpec;
        public RendererCommon.ScalingType remoteFullScreenScalingType;
        public RendererCommon.ScalingType localFullScreenScalingType;
    }

}
