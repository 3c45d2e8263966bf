package com.alipay.android.phone.businesscommon.advertisement;

import android.app.Activity;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;
import java.util.Map;

/**
 * The ad-space service of the framework and the contracts its users implement.
 */
public interface AdvertisementService extends ExternalService {

    /** A business that fetches the spaces of some codes over its own RPC. */
    interface IAdBizRPCPlugin {
        boolean isBizRPCForSpaceCodes(List<String> spaceCodes);
    }

    /** Told whether the server took a user's feedback. */
    interface IAdFeedbackCallBack {
        void onFinished(boolean success);
    }

    /** Told when a dynamic space has nothing to show. */
    interface IOnTimeoutCallback {
        void onTimeout();
    }

    void showDynamicSpace(Activity activity, String spaceCode, Map<String, String> extInfo,
            IOnTimeoutCallback callback);

    void userFeedback(String spaceCode, String objectId, String behavior, IAdFeedbackCallBack callback);

    void userFeedbackForServer(SpaceInfo spaceInfo, String objectId, String behavior, IAdFeedbackCallBack callback);
}
