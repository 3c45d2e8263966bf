/*
 * Serves two page-callable feedback APIs that report a user's reaction to an ad through
 * AdvertisementService and answer with a success flag. handleFeedback parses and validates the
 * parameters, then picks the server variant when a space object was sent and the plain variant
 * otherwise.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alibaba.ariver.ariverexthub.api.RVEApiHandler;
import com.alibaba.ariver.ariverexthub.api.RVEContext;
import com.alibaba.ariver.ariverexthub.api.annotations.BindingRVECallback;
import com.alibaba.ariver.ariverexthub.api.annotations.BindingRVEContext;
import com.alibaba.ariver.ariverexthub.api.annotations.BindingRVEParams;
import com.alibaba.ariver.ariverexthub.api.annotations.RVEApiFilter;
import com.alibaba.ariver.ariverexthub.api.provider.RVEApiResponseCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.utils.StringUtils;

public class AdRVEPlugin extends RVEApiHandler {

    @RVEApiFilter()
    public void cdpFeedback(@BindingRVEContext RVEContext rveContext, @BindingRVEParams JSONObject params,
            @BindingRVECallback final RVEApiResponseCallback callback) {
        handleFeedback(rveContext, params, callback);
    }

    /**
     * Handled exactly like cdpFeedback.
     */
    @RVEApiFilter()
    public void cdpFeedbackForServer(@BindingRVEContext RVEContext rveContext, @BindingRVEParams JSONObject params,
            @BindingRVECallback final RVEApiResponseCallback callback) {
        handleFeedback(rveContext, params, callback);
    }

    private void handleFeedback(@BindingRVEContext RVEContext rveContext, @BindingRVEParams JSONObject params, @BindingRVECallback final RVEApiResponseCallback callback){
        String spaceCode;
        String objectId;
        String behavior;
        SpaceInfo spaceInfo;
        try {
            // spaceInfo arrives as a JSON string; when it parses to an object, its spaceCode wins,
            // so a space with code A sent together with a spaceCode of B yields A and the server
            // route.
            spaceInfo = JSON.parseObject(params.getString("spaceInfo"), SpaceInfo.class);
            if (spaceInfo != null) {
                spaceCode = spaceInfo.spaceCode;
            } else {
                spaceCode = params.getString("spaceCode");
            }
            objectId = params.getString("objectId");
            behavior = params.getString("behavior");
        } catch (JSONException e) {
            AdLog.e("cdpFeedback() fail to parse param", e);
            sendError(callback, Error.INVALID_PARAM);
            return;
        }
        // spaceCode, objectId and behavior are all required; a missing one fails with
        // INVALID_PARAM before the service is looked up.
        if (StringUtils.isEmpty(spaceCode) || StringUtils.isEmpty(objectId) || StringUtils.isEmpty(behavior)) {
            sendError(callback, Error.INVALID_PARAM);
            return;
        }

        final AdvertisementService advertisementService = ServiceLocator.getService(AdvertisementService.class);
        // Without the service the callback is answered with INIT_FAILE rather than left waiting.
        if (advertisementService == null) {
            AdLog.w("advertisementService == null");
            sendError(callback, Error.INIT_FAILE);
            return;
        }
        // Both branches answer the callback only once the service calls onFinished, passing its
        // success flag through as the "success" field.
        if (spaceInfo != null) {
            advertisementService.userFeedbackForServer(spaceInfo, objectId, behavior, new AdvertisementService.IAdFeedbackCallBack() {
                @Override
                public void onFinished(boolean success) {
                    JSONObject result = new JSONObject();
                    result.put("success", success);
                    callback.onResult(result);
                }
            });
        } else {
            advertisementService.userFeedback(spaceCode, objectId, behavior, new AdvertisementService.IAdFeedbackCallBack() {
                @Override
                public void onFinished(boolean success) {
                    JSONObject result = new JSONObject();
                    result.put("success", success);
                    callback.onResult(result);
                }
            });
        }

    }
}
