package com.alibaba.android.dingtalk.extension.service;

/**
 * Plugin "open_logService" of the registry; the part of the app that holds it is not in this commit.
 */
public class LogService {
}
