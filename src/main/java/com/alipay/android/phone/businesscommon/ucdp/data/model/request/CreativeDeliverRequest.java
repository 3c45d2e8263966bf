/*
 * Holds a page-level creative delivery request and converts it to and from
 * CreativeDeliverRequestPB. Scalar fields copy straight across and extInfo goes through
 * MapConverter. Each position goes through ModelConverter with positionRequestConverter, which in
 * turn uses PositionRequest's constructor and toProto, so a whole request tree converts in one
 * call.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model.request;

import com.alipay.android.phone.businesscommon.ucdp.data.resource.ModelConverter;
import com.alipay.android.phone.businesscommon.ucdp.util.MapConverter;
import com.alipay.ucdp.common.service.facade.model.request.CreativeDeliverRequestPB;

import java.util.List;
import java.util.Map;

public final class CreativeDeliverRequest {

    public String pageCode;
    public String pageId;
    public String refreshScene;
    public String refreshType; 
    public Map<String, String> extInfo;
    public List<PositionRequest> positions;
    public String userId;
    public String clientAppName;

    public CreativeDeliverRequest() {
        super();
    }

    /**
     * requestPB must be non-null, because its fields are read with no check.
     */
    public CreativeDeliverRequest(CreativeDeliverRequestPB requestPB) {
        super();
        this.pageCode = requestPB.pageCode;
        this.pageId = requestPB.pageId;
        this.refreshScene = requestPB.refreshScene;
        this.refreshType = requestPB.refreshType;
        this.extInfo = MapConverter.toMap(requestPB.extInfoMap);
        this.positions = ModelConverter.convertList(requestPB.positionList, ModelConverter.positionRequestConverter);
        this.userId = requestPB.userId;
        this.clientAppName = requestPB.clientAppName;
    }

    /**
     * Builds a new proto on each call and mirrors the constructor field for field, so the two
     * directions map the same fields.
     */
    public final CreativeDeliverRequestPB toProto()
    {
        CreativeDeliverRequestPB requestPB = new CreativeDeliverRequestPB();
        requestPB.pageCode = pageCode;
        requestPB.pageId = pageId;
        requestPB.refreshScene = refreshScene;
        requestPB.refreshType = refreshType;
        requestPB.extInfoMap = MapConverter.toMapStringString(extInfo);
        // Uses the same positionRequestConverter as the constructor, so both directions stay paired.
        requestPB.positionList = ModelConverter.reverseConvertList(positions, ModelConverter.positionRequestConverter);
        requestPB.userId = userId;
        requestPB.clientAppName = clientAppName;
        return requestPB;
    }
}
