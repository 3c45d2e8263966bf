package com.alipay.android.phone.businesscommon.advertisement;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

/**
 * The ad-space service of the framework and the contracts its users implement.
 */
public interface AdvertisementService extends ExternalService {

    /** A business that fetches the spaces of some codes over its own RPC. */
    interface IAdBizRPCPlugin {
        boolean isBizRPCForSpaceCodes(List<String> spaceCodes);
    }
}
