// Stand-in for the mPaaS framework's server-time service: there is no time server here, so the device clock.
package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.framework.service.CommonService;

public class TimeService implements CommonService {

    public long getServerTime() {
        return System.currentTimeMillis();
    }
}
