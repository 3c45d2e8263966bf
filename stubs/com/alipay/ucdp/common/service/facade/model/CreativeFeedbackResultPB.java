// Stand-in for the creative server's wire model: the answer to a creative feedback.
package com.alipay.ucdp.common.service.facade.model;

public class CreativeFeedbackResultPB {
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public String resultView;
}
