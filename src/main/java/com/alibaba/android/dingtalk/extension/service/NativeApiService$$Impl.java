package com.alibaba.android.dingtalk.extension.service;

/**
 * The registry's built form of NativeApiService ("open_nativeApiService").
 */
public final class NativeApiService$$Impl extends NativeApiService {
}
