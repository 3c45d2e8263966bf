/*
 * Maps between the public PositionInfo and the internal PositionModel, through the Converter
 * interface. Its convert and reverseConvert cast their argument and delegate to the two static
 * methods. The forward direction flattens renderInfo and creativeLog fields onto PositionInfo and
 * passes their maps by reference. The reverse direction rebuilds nested RenderInfo, CreativeOrder
 * and CreativeLog objects and copies the maps. Creatives go through ModelConverter with
 * creativeConverter in both directions.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model.converter;

import com.alipay.android.phone.businesscommon.ucdp.api.PositionInfo;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeBody;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeLog;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeOrder;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PositionModel;
import com.alipay.android.phone.businesscommon.ucdp.data.model.RenderInfo;
import com.alipay.android.phone.businesscommon.ucdp.data.resource.ModelConverter;
import com.alipay.android.phone.businesscommon.ucdp.util.CollectionUtil;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PositionConverter implements Converter{

	/**
	 * The cast throws ClassCastException for any argument that is not a PositionModel. A null
	 * argument passes the cast and yields null.
	 */
	@Override
	public final Object convert(Object posModel)
	{
		return toPositionInfo((PositionModel) posModel);
	}

	@Override
	public final Object reverseConvert(Object posInfo)
	{
		return toPositionModel((PositionInfo) posInfo);
	}

	public static PositionInfo toPositionInfo(final PositionModel positionModel){
		if(positionModel==null){
			return null;
		}
		PositionInfo positionInfo=new PositionInfo();
		positionInfo.positionCode=positionModel.positionCode;
		positionInfo.reqRpcTime=positionModel.reqRpcTime;
		// A null renderInfo or creativeLog leaves the matching PositionInfo fields at their
		// defaults.
		if(positionModel.renderInfo!=null){
			positionInfo.renderType=positionModel.renderInfo.renderType;
			positionInfo.renderParams=positionModel.renderInfo.renderParams;
			// The maps are assigned by reference, so a change made through PositionInfo also
			// reaches the model's maps.
			positionInfo.extInfoMap=positionModel.renderInfo.extInfoMap;
			positionInfo.spmId=positionModel.renderInfo.spmId;
			positionInfo.logBizType=positionModel.renderInfo.logBizType;
		}
		if(positionModel.creativeLog!=null){
			positionInfo.logInfo=positionModel.creativeLog.logInfo;
		}
		positionInfo.creativeList= ModelConverter.convertList(positionModel.creativeList, ModelConverter.creativeConverter);
 		return positionInfo;

	}
	public static PositionModel toPositionModel(final PositionInfo positionInfo){
		if(positionInfo==null){
			return null;
		}
		PositionModel positionModel=new PositionModel();
		positionModel.positionCode=positionInfo.positionCode;
		positionModel.reqRpcTime=positionInfo.reqRpcTime;
		// renderInfo is always created, even without render data, so the assignments below and any
		// callers can dereference it.
		positionModel.renderInfo=new RenderInfo();
		if(positionInfo.renderParams!=null) {
			// Copied into a new HashMap so the model does not share the caller's map. A null
			// source leaves the field as RenderInfo initialises it.
			positionModel.renderInfo.renderParams = new HashMap<>(positionInfo.renderParams);
		}
		positionModel.renderInfo.renderType=positionInfo.renderType;

		if(positionInfo.extInfoMap!=null) {
			positionModel.renderInfo.extInfoMap = new HashMap<>(positionInfo.extInfoMap);
		}

		positionModel.creativeList=ModelConverter.reverseConvertList(positionInfo.creativeList, ModelConverter.creativeConverter);

		// creativeOrder is always created. Its code list is filled only for a non-empty creative
		// list, in list order and skipping null bodies; for example, creatives [A, null, B] give
		// ["A", "B"].
		positionModel.creativeOrder=new CreativeOrder();
		if(CollectionUtil.isNotEmpty(positionModel.creativeList)){
			List<String> creativeCodeList=new ArrayList<String>();
			for(CreativeBody creativeBody:positionModel.creativeList){
				if(creativeBody!=null){
					creativeCodeList.add(creativeBody.creativeCode);
				}
			}
			positionModel.creativeOrder.creativeCodeList=creativeCodeList;
		}

		positionModel.renderInfo.spmId=positionInfo.spmId;
		positionModel.renderInfo.logBizType=positionInfo.logBizType;
		// realtimeReport comes from the "UCDP_REALTIME_REPORT" ext entry, so "1" gives 1. A
		// non-numeric or null value logs an error and leaves the field as RenderInfo initialises
		// it.
		if(positionInfo.extInfoMap!=null && !positionInfo.extInfoMap.isEmpty()){
			if(positionInfo.extInfoMap.containsKey("UCDP_REALTIME_REPORT")){
				try{
					positionModel.renderInfo.realtimeReport = Integer.parseInt(positionInfo.extInfoMap.get("UCDP_REALTIME_REPORT"));
				}catch(Exception e){
					UcdpLog.error("PositionConverter", "error converting realtimeReport", e);
				}
			}
		}
		// creativeLog is always created, even when logInfo is null.
		positionModel.creativeLog=new CreativeLog();
		positionModel.creativeLog.logInfo=positionInfo.logInfo;
		return positionModel;
	}
}
