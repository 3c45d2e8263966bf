/*
 * Carries dynamic data fetched for one card instance, together with its pull configuration
 * (strategy and interval) and an ID for this fetch result. decode sets the fields by @FieldId
 * number.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/**
 * 动态数据模型
 */
public class InteractiveCardDynamicDataModel implements Marshal {

    /**
     * 动态数据拉取配置
     */
    @FieldId(1)
    public PullConfigModel pullConfigModel;

    /**
     * 动态数据
     */
    @FieldId(2)
    public String dynamicData;

    /**
     * 互动卡片实例ID。
     */
    @FieldId(3)
    public Long cardInstanceId;

    /**
     * 动态数据拉取结果唯一标识。
     */
    @FieldId(4)
    public String uniqId;

    @Override
    public void decode(int i, Object o) {
        // Indices 1 to 4 match the @FieldId values; any other index falls through every branch and
        // is ignored.
        if (i == 1) {
            pullConfigModel = (PullConfigModel) o;
        } else if (i == 2) {
            dynamicData = (String) o;
        } else if (i == 3) {
            cardInstanceId = (Long) o;
        } else if (i == 4) {
            uniqId = (String) o;
        }
    }


}
