package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.mobile.antcardsdk.api.model.card.CSCard;
import com.alipay.mobile.antcardsdk.api.model.card.CSTemplateInfo;

import java.util.Map;

/**
 * The cube card of a position or creative: its template (resourceId, version, cloudId of the
 * render params) filled with the position's data.
 */
final class CubeCardLoader {

    static CSCard createCard(ResourceContext2 context, String code, String data, Map<String, String> renderParams) {
        String templateId = renderParams.get("resourceId");
        String version = renderParams.get("version");
        CSTemplateInfo templateInfo = new CSTemplateInfo.Builder().setFileId(renderParams.get("cloudId"))
                .setTemplateId(templateId).setVersion(version).setTplType("cube").build();
        return new CSCard.Builder().setTemplateId(templateId).setDisplayTemplateVersion(version).setCardId(code)
                .setTemplateData(data).setTemplateInfo(templateInfo).build();
    }
}
