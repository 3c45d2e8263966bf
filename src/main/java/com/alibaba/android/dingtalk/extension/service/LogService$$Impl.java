package com.alibaba.android.dingtalk.extension.service;

/**
 * The registry's built form of LogService ("open_logService").
 */
public final class LogService$$Impl extends LogService {
}
