package com.alibaba.dingtalk.gaea.config;

/**
 * Subscribed per module and key through GaeaServiceInterface.subscribe.
 */
public interface ConfigNotifyListener {
}
