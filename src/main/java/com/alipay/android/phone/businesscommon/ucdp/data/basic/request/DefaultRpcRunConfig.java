package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * The run config of a creative RPC when the request gives none: the server's failure text is shown
 * as it comes.
 */
public class DefaultRpcRunConfig extends RpcRunConfig {
}
