package com.alibaba.dingtalk.gaea.config;

/**
 * Told how an updateString/updateBoolean of GaeaServiceInterface ended.
 */
public interface ConfigUpdateResultListener {
    void onSuccess();

    void onFail(String code, String desc);
}
