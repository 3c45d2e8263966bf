// Stand-in for the Beehive component service; not registered by the framework stand-in.
package com.alipay.mobile.beehive.api;

import com.alipay.mobile.framework.service.CommonService;

public abstract class BeehiveService implements CommonService {

    public abstract GetServerTimeExecutor getGetServerTimeExecutor();
}
