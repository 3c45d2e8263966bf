package com.dingtalk.gaea.jni;

/**
 * Delegate handed to the native client through GaeaLwpNative; the native side calls it, no Java
 * code does.
 */
public interface GaeaConfigInterface {
}
