/*
 * Request body naming one card to fetch, by instance ID and third-party business ID, with the
 * target platform, backend context and dynamic-data parameters. decode assigns each field from the
 * @FieldId number it arrives with.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.Map;

/**
 * 请求类型
 */
public class InteractiveCardDetailReqModel implements Marshal {

    /**
     * 互动卡片实例ID。
     */
    @FieldId(1)
    public Long cardInstanceId;

    /**
     * 第三方业务方对单号，互动卡片编号。
     */
    @FieldId(2)
    public String platformBizId;

    /**
     * 当前分发哪个工作台。<br/>
     */
    @FieldId(3)
    @Deprecated
    public Integer platform;

    /**
     * 分发平台使用String表达。<br/>
     */
    @FieldId(4)
    public String distributePlatform;


    /**
     * 请求后台上下文。<br/>
     * 示例：{org_id=xxxxx, conv_id=xxxxx}
     */
    @FieldId(5)
    public Map<String,String> context;

    /**
     * 动态数据请求参数<br/>
     */
    @FieldId(6)
    public Map<String, String> dynamicParams;

    @Override
    public void decode(int i, Object o) {
        // Each case matches the @FieldId of the field it sets, so an unknown index leaves the
        // object unchanged.
        switch (i) {
            case 1:
                cardInstanceId = (Long) o;
                break;
            case 2:
                platformBizId = (String) o;
                break;
            // Field 3 is marked deprecated while field 4 carries the platform as a string; both
            // are still decoded, so either may be set.
            case 3:
                platform = (Integer) o;
                break;
            case 4:
                distributePlatform = (String) o;
                break;
            case 5:
                // The map casts are unchecked: a map with non-string entries is accepted here and
                // only fails later, when an entry is read as a String.
                context = (Map<String, String>) o;
                break;
            case 6:
                dynamicParams = (Map<String, String>) o;
                break;
        }
    }
}
