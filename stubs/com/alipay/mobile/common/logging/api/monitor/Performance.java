// Stand-in for the mPaaS monitor's performance record.
package com.alipay.mobile.common.logging.api.monitor;

import java.util.HashMap;
import java.util.Map;

public class Performance {

    private String subType;
    private final Map<String, String> extParams = new HashMap<>();

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getSubType() {
        return subType;
    }

    public void addExtParam(String key, String value) {
        extParams.put(key, value);
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }
}
