package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import com.alipay.android.phone.businesscommon.ucdp.api.UCDPFailInfo;

/**
 * The outcome of one creative RPC: success, or the failure's details.
 */
public class RpcResult {

    public boolean success;

    public UCDPFailInfo failInfo;
}
