package com.alibaba.android.dingtalk.circle.export.config;

import java.util.List;

/**
 * The user's trade setting as it is saved: "s" the shown (enabled) app ids, "h" the hidden ones.
 */
public class TradeUserSettingModel {
    public List<String> s;
    public List<String> h;
}
