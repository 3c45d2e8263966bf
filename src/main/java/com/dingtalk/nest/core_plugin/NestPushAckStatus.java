package com.dingtalk.nest.core_plugin;

/**
 * How a push was handed on to the business side; the native side passes it with each push.
 */
public enum NestPushAckStatus {
}
