package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import com.alipay.android.phone.businesscommon.ucdp.data.model.PageBodyModel;

/**
 * The outcome of a delivery query: on success the page body the server answered.
 */
public class DeliverResult extends RpcResult {

    public PageBodyModel data;
}
