// Plain stand-in for the stability SDK (device health alerts; no such service here): hands the alerts reported to it
// to the listeners that accept their type.
package com.alipay.stability;

import com.alipay.stability.abnormal.api.ADCApi;

public final class Stability {
    private static final ADCApi API = new ADCApi();

    public static ADCApi getAbnormalDCApi() {
        return API;
    }
}
