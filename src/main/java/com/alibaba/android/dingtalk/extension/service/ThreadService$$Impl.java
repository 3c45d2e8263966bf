package com.alibaba.android.dingtalk.extension.service;

/**
 * The registry's built form of ThreadService ("open_threadService").
 */
public final class ThreadService$$Impl extends ThreadService {
}
