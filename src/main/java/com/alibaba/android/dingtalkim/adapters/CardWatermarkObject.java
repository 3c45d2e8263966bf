package com.alibaba.android.dingtalkim.adapters;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** Whether a card shows a watermark (its card data's "watermark" flag), and for which organisation. */
public class CardWatermarkObject {

    public boolean isEnable;
    public long orgId;

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    /** Null when there is no card or its data is not a JSON object. */
    public static CardWatermarkObject parseWatermarkObjectFromCardData(CardInfo cardInfo) {
        if (cardInfo == null || cardInfo.getData() == null) {
            return null;
        }
        try {
            JSONObject data = JSON.parseObject(cardInfo.getData());
            CardWatermarkObject watermark = new CardWatermarkObject();
            watermark.isEnable = data != null && data.getBooleanValue("watermark");
            return watermark;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
