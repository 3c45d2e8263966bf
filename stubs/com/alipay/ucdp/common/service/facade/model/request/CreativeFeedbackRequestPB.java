// Stand-in for the creative server's wire model: a user's feedback on a creative.
package com.alipay.ucdp.common.service.facade.model.request;

public class CreativeFeedbackRequestPB {
    public String creativeCode;
    public String behavior;
    public String userId;
    public String positionCode;
    public int realtimeReport;
    public MapStringString extInfoMap;
}
