/*
 * Strategy that picks the render options to use for a given stream's main video.
 */
package com.alibaba.android.mozisdk.mozi.client.stream;

import com.alibaba.android.mozisdk.mozi.client.RtcStream;

import unnamed.RenderOptions;

/**
 * 大流规格选择接口
 */
public interface VideoSpecsSelector {

    RenderOptions selectVideoSpec(RtcStream rtcStream);

}
