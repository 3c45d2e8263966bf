/*
 * Lazily created singleton that reads server time from the framework TimeService, looking the
 * service up on first need and caching it once found.
 */
package com.alipay.android.phone.businesscommon.ucdp.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TimeService;

public final class ServerTimeProvider {

    private static ServerTimeProvider instance;

    private TimeService timeService;

    private ServerTimeProvider() {
    }

    public static ServerTimeProvider getInstance() {
        if(instance == null) {
            instance = new ServerTimeProvider();
        }
        return instance;
    }

    public final long getServerTime() {
        if(getTimeService() == null) {
            // Returns 0 while the service cannot be found; because only a found service is cached,
            // the lookup is tried again on the next call.
            return 0;
        }
        return timeService.getServerTime();
    }

    private TimeService getTimeService() {
        if(timeService == null) {
           timeService = (TimeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TimeService.class.getName());
        }
        return timeService;
    }
}
