/*
 * One server position becomes one model. Its code is copied, its time parsed to a long, its render
 * fields gathered into a new RenderInfo, and its creatives, order and log wrapped in the model's
 * own types. Model fields this body does not fill, such as expireTime, cacheConfig, bizContext and
 * spaceInfo, stay null or zero.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model.converter;

import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeBody;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeLog;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeOrder;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PositionModel;
import com.alipay.android.phone.businesscommon.ucdp.data.model.RenderInfo;
import com.alipay.android.phone.businesscommon.ucdp.data.resource.ModelConverter;
import com.alipay.android.phone.businesscommon.ucdp.util.MapConverter;
import com.alipay.android.phone.businesscommon.ucdp.util.TimeUtils;
import com.alipay.ucdp.common.service.facade.model.result.PositionBodyPB;

/**
 * Builds a PositionModel from the server's position (its creatives, order, render info and log).
 * Positions are not sent back, so the reverse direction gives null.
 */
public final class PositionModelConverter implements Converter<PositionBodyPB, PositionModel> {

    @Override
    public PositionModel convert(PositionBodyPB pb) {
        if (pb == null) {
            return null;
        }
        PositionModel model = new PositionModel();
        model.positionCode = pb.positionCode;
        model.reqRpcTime = TimeUtils.toLong(pb.reqRpcTime);
        // RenderInfo is always created, even when every render field is null, and its
        // realtimeReport stays 0.
        model.renderInfo = new RenderInfo();
        model.renderInfo.renderType = pb.renderType;
        model.renderInfo.renderParams = MapConverter.toMap(pb.renderParams);
        model.renderInfo.extInfoMap = MapConverter.toMap(pb.extInfoMap);
        model.renderInfo.spmId = pb.spmId;
        model.renderInfo.logBizType = pb.logBizType;
        // Each server creative is passed to the CreativeBody constructor that takes it. The null
        // back function leaves this inner converter one-way, and a null creative converts to null
        // without reaching the constructor.
        model.creativeList = ModelConverter.convertList(pb.creativeList, Converter.of(CreativeBody::new, null));
        model.creativeOrder = pb.creativeOrder == null ? null : new CreativeOrder(pb.creativeOrder);
        model.creativeLog = pb.positionLog == null ? null : new CreativeLog(pb.positionLog);
        return model;
    }

    @Override
    public PositionBodyPB reverseConvert(PositionModel model) {
        return null;
    }
}
