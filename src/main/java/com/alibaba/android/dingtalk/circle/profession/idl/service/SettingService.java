package com.alibaba.android.dingtalk.circle.profession.idl.service;

import com.alibaba.android.dingtalk.circle.profession.idl.model.SettingModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/**
 * The RPC service of the user's circle settings, found through the service locator.
 */
public interface SettingService {
    void update(SettingModel setting, ApiEventListener<Void> listener);
}
