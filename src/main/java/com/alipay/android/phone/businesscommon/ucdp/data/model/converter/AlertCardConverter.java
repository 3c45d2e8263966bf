package com.alipay.android.phone.businesscommon.ucdp.data.model.converter;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.ucdp.api.CreativeInfo;
import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardModel;

/**
 * Makes an alert card of a creative: its render type is the card kind, its render param
 * "resourceId" the card's resource. A creative without either gives no card.
 */
public final class AlertCardConverter {

    public static AlertCardModel toAlertCard(ResourceContext2 context, CreativeInfo creative) {
        String resourceId = creative == null || creative.renderParams == null ? null : creative.renderParams.get("resourceId");
        if (TextUtils.isEmpty(resourceId) || TextUtils.isEmpty(creative.renderType)) {
            return null;
        }
        AlertCardModel card = new AlertCardModel();
        card.alert = new Uri.Builder().scheme("alert").authority(creative.renderType.toLowerCase())
                .appendQueryParameter("resourceId", resourceId).build().toString();
        card.cardTypeId = creative.creativeCode;
        return card;
    }
}
