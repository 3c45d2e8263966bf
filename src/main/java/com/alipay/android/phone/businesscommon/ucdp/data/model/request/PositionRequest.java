/*
 * Describes one requested position inside a delivery request and converts it to and from
 * PositionReqPB. extInfo passes through MapConverter, and creativeList passes through
 * ModelConverter with creativeRequestConverter, so nested creative requests convert in the same
 * call. PositionRequestConverter calls the constructor and toProto for lists of positions.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model.request;

import com.alipay.android.phone.businesscommon.ucdp.data.resource.ModelConverter;
import com.alipay.android.phone.businesscommon.ucdp.util.MapConverter;
import com.alipay.ucdp.common.service.facade.model.request.PositionReqPB;

import java.util.List;
import java.util.Map;

public final class PositionRequest {
	public String positionCode;
	public String refreshType;
	public String configTag;
	public Map<String, String> extInfo;
	public List<CreativeRequest> creativeList;

	public PositionRequest() {
        super();
    }

    /**
     * positionReqPB must be non-null. PositionRequestConverter checks for null before it calls
     * this constructor.
     */
    public PositionRequest(PositionReqPB positionReqPB) {
        super();
        this.positionCode = positionReqPB.positionCode;
        this.refreshType = positionReqPB.refreshType;
        this.configTag = positionReqPB.configTag;
        this.extInfo = MapConverter.toMap(positionReqPB.extInfoMap);
        this.creativeList = ModelConverter.convertList(positionReqPB.creativeList, ModelConverter.creativeRequestConverter);
    }

    public final PositionReqPB toProto()
    {
        PositionReqPB reqPB = new PositionReqPB();
        reqPB.positionCode = positionCode;
        reqPB.refreshType = refreshType;
        reqPB.configTag = configTag;
        reqPB.extInfoMap = MapConverter.toMapStringString(extInfo);
        reqPB.creativeList = ModelConverter.reverseConvertList(creativeList, ModelConverter.creativeRequestConverter);
        return reqPB;
    }
}
