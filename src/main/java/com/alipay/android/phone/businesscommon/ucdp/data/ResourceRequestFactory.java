package com.alipay.android.phone.businesscommon.ucdp.data;

import java.util.List;
import java.util.UUID;

/**
 * Makes the context of a request: a new id, its operation and the position codes it is about.
 */
public final class ResourceRequestFactory {

    public static ResourceRequestContext create(String operation, List<String> positionCodes) {
        ResourceRequestContext context = new ResourceRequestContext(UUID.randomUUID().toString());
        context.operation = operation;
        context.positionCodes = positionCodes;
        return context;
    }
}
