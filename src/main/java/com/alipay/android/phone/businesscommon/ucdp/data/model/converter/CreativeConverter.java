/*
 * Each direction copies field by field between the flat CreativeInfo and CreativeBody's three
 * sub-models: config, data and log. Maps and other references are assigned, not copied, so both
 * objects share them afterward. A round trip does not always give back the same shape.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model.converter;

import com.alipay.android.phone.businesscommon.ucdp.api.CreativeInfo;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeBody;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeConfig;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeData;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeLog;

/**
 * Maps a stored creative (CreativeBody) to the public CreativeInfo and back: render type, size,
 * spm, biz type and render params from its config, the raw data
 * and extra info from its data, the log info from its log.
 */
public final class CreativeConverter implements Converter<CreativeBody, CreativeInfo> {

    @Override
    public CreativeInfo convert(CreativeBody body) {
        if (body == null) {
            return null;
        }
        CreativeInfo info = new CreativeInfo();
        info.creativeId = body.creativeId;
        info.creativeCode = body.creativeCode;
        info.reqRpcTime = body.reqRpcTime;
        // A body without a config leaves renderType, renderParams, size, spm and biz type at their
        // defaults in the info rather than failing. The same holds for a missing data or log model
        // below.
        if (body.configModel != null) {
            info.renderType = body.configModel.renderType;
            info.renderParams = body.configModel.renderParams;
            info.width = body.configModel.width;
            info.height = body.configModel.height;
            info.spmId = body.configModel.spmId;
            info.logBizType = body.configModel.logBizType;
        }
        if (body.dataModel != null) {
            info.extInfoMap = body.dataModel.extInfo;
            info.jsonResult = body.dataModel.jsonResult;
        }
        if (body.logModel != null) {
            info.logInfo = body.logModel.logInfo;
        }
        return info;
    }

    @Override
    public CreativeBody reverseConvert(CreativeInfo info) {
        if (info == null) {
            return null;
        }
        // The reverse direction always builds all three sub-models, even from an info whose fields
        // are empty. So converting a body with a null configModel to an info and back yields a
        // body whose configModel is non-null but holds only defaults.
        CreativeBody body = new CreativeBody();
        body.creativeId = info.creativeId;
        body.creativeCode = info.creativeCode;
        body.reqRpcTime = info.reqRpcTime;
        body.configModel = new CreativeConfig();
        body.configModel.renderType = info.renderType;
        body.configModel.renderParams = info.renderParams;
        body.configModel.width = info.width;
        body.configModel.height = info.height;
        body.configModel.spmId = info.spmId;
        body.configModel.logBizType = info.logBizType;
        body.dataModel = new CreativeData();
        body.dataModel.extInfo = info.extInfoMap;
        body.dataModel.jsonResult = info.jsonResult;
        body.logModel = new CreativeLog();
        body.logModel.logInfo = info.logInfo;
        return body;
    }
}
