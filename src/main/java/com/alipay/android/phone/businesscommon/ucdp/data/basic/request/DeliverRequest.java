package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.android.phone.businesscommon.ucdp.data.model.request.CreativeDeliverRequest;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.ucdp.common.service.facade.model.CreativeDeliverResultPB;
import com.alipay.ucdp.common.service.facade.model.request.CreativeDeliverRequestPB;

/**
 * A page or position query: where it is sent, how the RPC runs, and who gets the result.
 */
public class DeliverRequest extends TaskRequest<CreativeDeliverRequest> {

    public DataSource dataSource;

    public ConfigProvider configProvider;

    public ResponseCallback<DeliverResult> callback;

    /** Sends a delivery query and answers the server's result. */
    public interface DataSource {
        CreativeDeliverResultPB queryData(ResourceContext2 context, CreativeDeliverRequestPB request);
    }

    /** The run config of a query, and whether its exceptions are shown. */
    public interface ConfigProvider {
        RpcRunConfig getRpcRunConfig(ResourceContext2 context);

        boolean needNoticeException(ResourceContext2 context);
    }
}
