/*
 * Page code and id are copied directly. The position list goes through ModelConverter.convertList
 * with the position converter that ModelConverter holds, so how absent or null positions are
 * handled rests on that helper.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model.converter;

import com.alipay.android.phone.businesscommon.ucdp.data.model.PageBodyModel;
import com.alipay.android.phone.businesscommon.ucdp.data.resource.ModelConverter;
import com.alipay.ucdp.common.service.facade.model.result.PageBodyPB;

/**
 * Reads the server's page body into a PageBodyModel; null gives null.
 */
public final class PageBodyParser {

    public static PageBodyModel parse(PageBodyPB pageBodyPB) {
        if (pageBodyPB == null) {
            return null;
        }
        PageBodyModel model = new PageBodyModel();
        model.pageCode = pageBodyPB.pageCode;
        model.pageId = pageBodyPB.pageId;
        model.positions = ModelConverter.convertList(pageBodyPB.positionList, ModelConverter.positionModelConverter);
        return model;
    }
}
