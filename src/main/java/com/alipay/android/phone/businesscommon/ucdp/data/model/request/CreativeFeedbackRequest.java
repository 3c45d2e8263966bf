/*
 * Carries feedback on one creative: its code, behavior, user, position, realtimeReport value and
 * extra info. It converts to and from CreativeFeedbackRequestPB field for field, with extInfo
 * passed through MapConverter in each direction.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model.request;

import com.alipay.android.phone.businesscommon.ucdp.util.MapConverter;
import com.alipay.ucdp.common.service.facade.model.request.CreativeFeedbackRequestPB;

import java.util.Map;

public final class CreativeFeedbackRequest {
    public String creativeCode;
    public String behavior;
    public String userId;
    public String positionCode;
    public int realtimeReport;
    public Map<String, String> extInfo;

    public CreativeFeedbackRequest() {
        super();
    }

    /**
     * feedbackRequestPB must be non-null, because its fields are read with no check.
     */
    public CreativeFeedbackRequest(CreativeFeedbackRequestPB feedbackRequestPB) {
        super();
        this.creativeCode = feedbackRequestPB.creativeCode;
        this.behavior = feedbackRequestPB.behavior;
        this.userId = feedbackRequestPB.userId;
        this.positionCode = feedbackRequestPB.positionCode;
        this.realtimeReport = feedbackRequestPB.realtimeReport;
        this.extInfo = MapConverter.toMap(feedbackRequestPB.extInfoMap);
    }

    /**
     * Builds a new proto on each call, and is the exact inverse of the constructor's field
     * mapping.
     */
    public final CreativeFeedbackRequestPB toProto()
    {
        CreativeFeedbackRequestPB requestPB = new CreativeFeedbackRequestPB();
        requestPB.creativeCode = creativeCode;
        requestPB.behavior = behavior;
        requestPB.userId = userId;
        requestPB.positionCode = positionCode;
        requestPB.realtimeReport = realtimeReport;
        requestPB.extInfoMap = MapConverter.toMapStringString(extInfo);
        return requestPB;
    }
}
