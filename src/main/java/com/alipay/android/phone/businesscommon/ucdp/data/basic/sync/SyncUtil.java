/*
 * Keeps locally cached position data in step with creatives added on the client. isSyncEnabled
 * reads a remote switch. processCreativeAdd takes the first creative of the first incoming
 * position. If the position is not cached it syncs the incoming position unchanged. Otherwise it
 * builds a new position from the cached one with the creative inserted at the action's index,
 * rejecting a creative already recorded for the same page tag. syncRecords sends the resulting
 * positions as a "SYNC" request with a no-op callback, and the optional resultMap receives each
 * synced model under its position code.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.sync;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.ucdp.data.ResourceRequestContext;
import com.alipay.android.phone.businesscommon.ucdp.data.ResourceRequestFactory;
import com.alipay.android.phone.businesscommon.ucdp.data.basic.cache.PositionCache;
import com.alipay.android.phone.businesscommon.ucdp.data.basic.request.DataRequestManager;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeBody;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeOrder;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PositionModel;
import com.alipay.android.phone.businesscommon.ucdp.data.resource.TemplateErrorReporter;
import com.alipay.android.phone.businesscommon.ucdp.util.CollectionUtil;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.mobile.base.config.SimpleConfigGetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SyncUtil {
    public static boolean isSyncEnabled() {
        String config = SimpleConfigGetter.INSTANCE.getConfig("ucdp_enable_result_sync");
        // Only the exact string "true" turns sync on; a missing or any other value gives false.
        boolean equals = TextUtils.equals(config, "true");
        UcdpLog.debug("SyncUtil", "enable: " + String.valueOf(equals));
        return equals;
    }

    /**
     * Returns true when a sync was dispatched; false for empty or invalid input, a cached position
     * with no actionModel, or a duplicate creative.
     */
    public static boolean processCreativeAdd(long timestamp, Map<String, String> actionModel, List<PositionModel> positionList, Map<String, PositionModel> resultMap) {
        if (positionList != null && !positionList.isEmpty() && positionList.get(0) != null && positionList.get(0).creativeList != null && !positionList.get(0).creativeList.isEmpty()) {
            PositionModel positionModel = positionList.get(0);
            CreativeBody creativeBody = positionModel.creativeList.get(0);
            if (positionModel.creativeList.get(0) != null) {
                // The caller's timestamp is kept only when the fallback switch is "true";
                // otherwise the order is stamped with the current time.
                if (!TextUtils.equals(SimpleConfigGetter.INSTANCE.getConfig("UCDP_FALLBACK_ALWAYS_ADD_SYNC"), "true")) {
                    timestamp = System.currentTimeMillis();
                }
                PositionModel positionModel2 = PositionCache.getInstance().getPositionMap().get(positionModel.positionCode);
                // Without a cached entry there is nothing to merge into, so the incoming position
                // is synced as it came.
                if (positionModel2 == null) {
                    UcdpLog.debug("SyncUtil", "processCreativeAdd\uff0c\u5c55\u4f4d\u627e\u4e0d\u5230\u7f13\u5b58\uff0cpositionCode=" + positionModel.positionCode);
                    ArrayList newPositions = new ArrayList();
                    newPositions.add(positionModel);
                    syncRecords(newPositions);
                    if (resultMap != null) {
                        resultMap.put(positionModel.positionCode, positionModel);
                    }
                    return true;
                } else if (actionModel == null) {
                    UcdpLog.warn("SyncUtil", "processCreativeAdd actionModel is null");
                    return false;
                } else {
                    // A creative counts as a duplicate only if the cached order already lists its
                    // code and the cached tradeNo equals the action's pageTag. A matching code
                    // under another tag is inserted again.
                    if (positionModel2.creativeOrder != null && positionModel2.creativeOrder.creativeCodeList != null && positionModel2.creativeOrder.creativeCodeList.contains(creativeBody.creativeCode)) {
                        if (positionModel2.bizContext != null && positionModel2.bizContext.extInfo != null && TextUtils.equals(positionModel2.bizContext.extInfo.get("tradeNo"), actionModel.get("pageTag"))) {
                            HashMap monitorParams = new HashMap();
                            monitorParams.put("positionCode", positionModel2.positionCode);
                            monitorParams.put("creativeCode", creativeBody.creativeCode);
                            monitorParams.put("pageTag", actionModel.get("pageTag"));
                            // Reports a monitor event carrying the position, creative and page tag
                            // before rejecting.
                            TemplateErrorReporter.report("1020166", monitorParams);
                            UcdpLog.warn("SyncUtil", "processCreativeAdd already has this creative: " + creativeBody.creativeCode);
                            return false;
                        }
                    }
                    // A missing or non-numeric "index" leaves 0, so the creative goes to the
                    // front; parseInt on null throws and is caught here.
                    int i = 0;
                    try {
                        i = Integer.parseInt(actionModel.get("index"));
                    } catch (Exception e) {
                    }
                    // Fresh lists are filled from the cached ones, so the cached lists themselves
                    // are not changed by the insert.
                    ArrayList syncList = new ArrayList();
                    CreativeOrder creativeOrder = new CreativeOrder();
                    creativeOrder.creativeCodeList = new ArrayList();
                    ArrayList creativeList = new ArrayList();
                    creativeOrder.serverTimestamp = timestamp;
                    if (positionModel2.creativeOrder != null && !CollectionUtil.isEmpty(positionModel2.creativeOrder.creativeCodeList)) {
                        creativeOrder.creativeCodeList.addAll(positionModel2.creativeOrder.creativeCodeList);
                    }
                    if (positionModel2.creativeList != null && !CollectionUtil.isEmpty(positionModel2.creativeList)) {
                        creativeList.addAll(positionModel2.creativeList);
                    }
                    // Example: with 3 cached codes, index 0–3 inserts at that place (3 appends),
                    // while 5 or -1 falls through to append at the end.
                    if (i >= 0 && i <= creativeOrder.creativeCodeList.size()) {
                        creativeOrder.creativeCodeList.add(i, creativeBody.creativeCode);
                        creativeList.add(i, creativeBody);
                    } else {
                        creativeOrder.creativeCodeList.add(creativeBody.creativeCode);
                        creativeList.add(creativeBody);
                    }
                    // The merged model takes the incoming position code but reuses the cached
                    // bizContext, extraData and positionInfo references.
                    PositionModel positionModel3 = new PositionModel();
                    positionModel3.positionCode = positionModel.positionCode;
                    positionModel3.creativeOrder = creativeOrder;
                    positionModel3.creativeList = creativeList;
                    positionModel3.bizContext = positionModel2.bizContext;
                    positionModel3.extraData = positionModel2.extraData;
                    positionModel3.positionInfo = positionModel2.positionInfo;
                    syncList.add(positionModel3);
                    syncRecords(syncList);
                    if (resultMap != null) {
                        resultMap.put(positionModel3.positionCode, positionModel3);
                    }
                    return true;
                }
            } else {
                UcdpLog.warn("SyncUtil", "processCreativeAdd params invalid!");
                return false;
            }
        }
        UcdpLog.warn("SyncUtil", "processCreativeAdd params invalid");
        return false;
    }

    /**
     * Position codes are collected in list order for the request context; the no-op callback means
     * the dispatched results are not read.
     */
    public static void syncRecords(List<PositionModel> list) {
        ArrayList positionCodes = new ArrayList();
        for (PositionModel positionModel : list) {
            positionCodes.add(positionModel.positionCode);
        }
        ResourceRequestContext requestContext = ResourceRequestFactory.create("SYNC", positionCodes);
        DataRequestManager.getInstance();
        DataRequestManager.dispatch(requestContext, list, EmptyCallback.NO_OP);
    }
}
