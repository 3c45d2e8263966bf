package com.alipay.android.phone.businesscommon.ucdp.data.model;

/**
 * One named entry of a list the server sends (a cache tag, a code).
 */
public class UcdpItem {

    public String entityId;

    /** The kind of a space rule (e.g. RPC_WITHOUT_CACHE). */
    public String ruleType;
}
