package com.alibaba.dingtalk.gaea.config.jni;

/**
 * A result handed between the Java side and the native config engine (ConfigServiceJni).
 */
public class HttpResult {
}
