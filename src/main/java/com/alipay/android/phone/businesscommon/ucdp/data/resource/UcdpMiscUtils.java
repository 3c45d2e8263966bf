/*
 * Small lookups over UCDP data. They check whether an item list holds an entity id, read one
 * render parameter from card or resource data, and decide from the UCDP_ONCE_CALL_BACK flag
 * whether results are called back only once.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PositionModel;
import com.alipay.android.phone.businesscommon.ucdp.data.model.UcdpCardData;
import com.alipay.android.phone.businesscommon.ucdp.data.model.UcdpItem;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;
import java.util.Map;

public final class UcdpMiscUtils {

    /**
     * Returns false for a null list or an empty id, otherwise true at the first item whose
     * entityId equals the id.
     */
    public static boolean containsCode(final List<UcdpItem> ucdpItems, final String entityId) {
        if (ucdpItems == null || StringUtils.isEmpty(entityId)) {
            return false;
        }

        for (UcdpItem item : ucdpItems) {
            if (StringUtils.equals(entityId, item.entityId)) {
                return true;
            }
        }

        return false;
    }

    // 从资源数据中获取renderParams
    public static String getRenderParam(final String taskId,
                                        final UcdpCardData ucdpCardData,
                                        final String key) {
        // isCard selects which side must be present: card when true, resource when false, and the
        // other side is ignored. A missing side, an empty map or an absent key each give null.
        if (ucdpCardData == null || (ucdpCardData.isCard && ucdpCardData.card == null)
                || (!ucdpCardData.isCard && ucdpCardData.resource == null)) {
            UcdpLog.warn2("UCDPMisc", taskId, "getRenderParamFromCard param is empty");
            return null;
        }
        Map<String, String> extParams = ucdpCardData.isCard ? ucdpCardData.card.renderParams : ucdpCardData.resource.renderParams;
        if (extParams == null || extParams.isEmpty()) {
            UcdpLog.warn2("UCDPMisc", taskId, "getRenderParamFromCard renderParams is empty");
            return null;
        }
        return extParams.get(key);
    }

    /**
     * The flag in extParams takes precedence, and only an exact, case-sensitive "true" counts, so
     * "TRUE" or "1" falls through to the position's extInfo. context must be non-null, since its
     * taskId is logged on both paths.
     */
    public static boolean isOnceResultCallback(final ResourceContext2 context,
                                               final Map<String, String> extParams,
                                               final PositionModel positionModel) {
        // 在传入参数上配置
        boolean result = (extParams != null && extParams.containsKey("UCDP_ONCE_CALL_BACK")
                && TextUtils.equals("true", extParams.get("UCDP_ONCE_CALL_BACK")));

        if (result) {
            UcdpLog.info2("UCDPMisc", context.taskId, "isOnceResultCallback UCDP_ONCE_CALL_BACK true.");
            return true;
        }
        // 在position上配置
        boolean isPositionOnceCallback = (positionModel != null && positionModel.position != null
                && positionModel.position.extInfo != null && positionModel.position.extInfo.containsKey("UCDP_ONCE_CALL_BACK")
                && TextUtils.equals("true", positionModel.position.extInfo.get("UCDP_ONCE_CALL_BACK")));
        UcdpLog.info2("UCDPMisc", context.taskId, "isOnceResultCallback isPositionOnceCallback: " + isPositionOnceCallback);
        return isPositionOnceCallback;
    }

}
