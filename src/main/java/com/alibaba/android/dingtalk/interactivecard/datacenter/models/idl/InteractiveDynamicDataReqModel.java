/*
 * Request for one card's dynamic data: card ID, request parameters, backend context, a
 * first-request flag and a request ID. decode fills fields 1 to 5 from their @FieldId numbers.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.Map;

/**
 * 动态数据请求类型。<br/>
 */
public class InteractiveDynamicDataReqModel implements Marshal {

    /**
     * 互动卡片ID。<br/>
     */
    @FieldId(1)
    public Long cardInstanceId;

    /**
     * 动态数据请求参数。<br/>
     */
    @FieldId(2)
    public Map<String, String> dynamicParams;

    /**
     * 请求后台上下文。<br/>
     */
    @FieldId(3)
    public Map<String, String> context;

    /**
     * 是否首次请求。<br/>
     */
    @FieldId(4)
    public Boolean firstTime;

    /**
     * 动态数据请求唯一标识。<br/>
     */
    @FieldId(5)
    public String uniqId;

    @Override
    public void decode(int i, Object o) {
        // Branches follow @FieldId order. An index outside 1 to 5 is ignored, and a value of the
        // wrong type throws ClassCastException.
        if (i == 1) {
            cardInstanceId = (Long) o;
        } else if (i == 2) {
            // The map casts are unchecked, so non-string keys or values go unnoticed until they
            // are read.
            dynamicParams = (Map<String, String>) o;
        } else if (i == 3) {
            context = (Map<String, String>) o;
        } else if (i == 4) {
            firstTime = (Boolean) o;
        } else if (i == 5) {
            uniqId = (String) o;
        }
    }

}
