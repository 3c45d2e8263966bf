package com.alipay.android.phone.businesscommon.ucdp.data;

import java.util.List;

/**
 * The context of a request for positions by code (e.g. a sync).
 */
public class ResourceRequestContext extends ResourceContext2 {

    public List<String> positionCodes;

    public ResourceRequestContext(String id) {
        super(id);
    }
}
