/*
 * Adapts between the protobuf PositionReqPB and the PositionRequest model for ModelConverter's
 * list helpers. convert wraps a proto with PositionRequest's constructor, and reverseConvert calls
 * toProto. Both directions return null for null input, which keeps the constructor from
 * dereferencing a null proto.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model.converter;

import com.alipay.android.phone.businesscommon.ucdp.data.model.request.PositionRequest;
import com.alipay.ucdp.common.service.facade.model.request.PositionReqPB;

public final class PositionRequestConverter implements Converter{

    @Override
    public final Object convert(Object dataProto)
    {
        return newRequest((PositionReqPB) dataProto);
    }

    @Override
    public final Object reverseConvert(Object dataRequest)
    {
        return unwrapRequest((PositionRequest) dataRequest);
    }
    private static PositionRequest newRequest(final PositionReqPB positionReqPB){

        if(positionReqPB==null){
            return null;
        }
        return new PositionRequest(positionReqPB);
    }

    private static PositionReqPB unwrapRequest(final PositionRequest positionRequest){
        if(positionRequest==null){
            return null;
        }
        return positionRequest.toProto();
	}

}
