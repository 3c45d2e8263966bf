/*
 * Receives a request's context together with its RpcResult subtype when a task reports an outcome.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;

public interface ResponseCallback<Response extends RpcResult> {

    void onResponse(ResourceContext2 context, Response result);

}
