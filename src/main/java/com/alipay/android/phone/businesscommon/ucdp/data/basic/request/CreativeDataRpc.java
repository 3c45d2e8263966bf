/*
 * Bridges the delivery data source to the creative RPC service. A single lazily built instance
 * fetches the service proxy from MicroServiceUtil on first use and forwards delivery queries to
 * it. The feedback task reaches the same service through getInstance().getService().
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.ucdp.biz.rpc.CreativeDataService;
import com.alipay.ucdp.common.service.facade.model.CreativeDeliverResultPB;
import com.alipay.ucdp.common.service.facade.model.request.CreativeDeliverRequestPB;

/**
 * rpc service 桥接类
 */
public final class CreativeDataRpc implements DeliverRequest.DataSource {

    CreativeDataService service;

    public static CreativeDataRpc getInstance() {
        return SingletonHolder.instance;
    }

    public final CreativeDataService getService() {
        // The proxy is created on the first call only; later calls reuse the stored service.
        if (service == null) {
            initService();
        }
        return service;
    }

    /**
     * Sends a delivery query to the creative server.
     */
    @Override
    public final CreativeDeliverResultPB queryData(ResourceContext2 context, CreativeDeliverRequestPB request) {
        // The context is not used; only the protocol request reaches the service.
        return getService().creativeDeliver(request);
    }

    private void initService() {
        service =
                (CreativeDataService) MicroServiceUtil.getRpcProxy(
                        CreativeDataService.class);
    }

    private CreativeDataRpc() {
    }

    static final class SingletonHolder {
        private static final CreativeDataRpc instance = new CreativeDataRpc();
    }
}
