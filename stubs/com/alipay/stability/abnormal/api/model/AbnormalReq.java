// Stand-in for the stability SDK's alert subscription: the alert type wanted.
package com.alipay.stability.abnormal.api.model;

public class AbnormalReq {
    public Class<? extends Abnormal> type;
}
