package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.mobile.antcardsdk.api.model.card.CSCard;

import java.util.HashMap;
import java.util.Map;

/**
 * The cube card of a position or creative: its template (resourceId, version, cloudId of the
 * render params) filled with the position's data, built as the ad module builds its cube cards.
 */
final class CubeCardLoader {

    static CSCard createCard(ResourceContext2 context, String code, String data, Map<String, String> renderParams) {
        Map<String, String> cubeParam = new HashMap<>();
        cubeParam.put("cubeTemplateId", renderParams.get("resourceId"));
        cubeParam.put("cubeVersion", renderParams.get("version"));
        cubeParam.put("cubeCloudId", renderParams.get("cloudId"));
        return com.alipay.android.phone.businesscommon.advertisement.card.CubeCardLoader.getInstance()
                .buildCard(code, data, cubeParam);
    }
}
