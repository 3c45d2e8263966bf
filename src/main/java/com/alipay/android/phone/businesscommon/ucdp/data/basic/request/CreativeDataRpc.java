package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.ucdp.biz.rpc.CreativeDataService;

/**
 * rpc service 桥接类
 */
public final class CreativeDataRpc {

    /**
     * Filled on the first getService call and reused by later calls.
     */
    CreativeDataService service;

    public static CreativeDataRpc getInstance() {
        return SingletonHolder.instance;
    }

    public final CreativeDataService getService() {
        if (service == null) {
            initService();
        }
        return service;
    }

    private void initService() {
        service =
                (CreativeDataService) MicroServiceUtil.getRpcProxy(
                        CreativeDataService.class);
    }

    private CreativeDataRpc() {
    }

    /**
     * The holder class defers creating the instance until getInstance first touches it. Class
     * initialization makes that creation happen once.
     */
    static final class SingletonHolder {
        private static final CreativeDataRpc instance = new CreativeDataRpc();
    }
}
