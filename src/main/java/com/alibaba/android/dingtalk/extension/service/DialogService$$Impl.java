package com.alibaba.android.dingtalk.extension.service;

/**
 * The registry's built form of DialogService ("open_dialogService").
 */
public final class DialogService$$Impl extends DialogService {
}
