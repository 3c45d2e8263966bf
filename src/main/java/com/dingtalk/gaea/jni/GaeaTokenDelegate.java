/*
 * Supplies a token string; installed through GaeaLwpNative.setTokenService.
 */
package com.dingtalk.gaea.jni;

public interface GaeaTokenDelegate {
    String token();
}
