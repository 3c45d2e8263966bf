package com.alibaba.android.dingtalk.extension.service;

/**
 * The registry's built form of ToastService ("open_toastService").
 */
public final class ToastService$$Impl extends ToastService {
}
