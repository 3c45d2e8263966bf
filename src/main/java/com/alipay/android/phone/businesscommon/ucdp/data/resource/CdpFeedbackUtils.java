/*
 * Builds the feedback pop-menu entries for one creative of a position. getPopMenuItemsAt picks a
 * creative by index and delegates to getPopMenuItems. That method applies a remote config switch,
 * resolves the creative by code when none is given, and reads a JSON array from the creative's or
 * the position's ext info via getFeedbackInfo. Each valid element becomes a CdpPopMenuItem. A null
 * result means bad parameters or the switch is on; an empty list means no feedback info or a parse
 * failure.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.common.view.popmenu.CdpPopMenuItem;
import com.alipay.android.phone.businesscommon.ucdp.api.CreativeInfo;
import com.alipay.android.phone.businesscommon.ucdp.api.PositionInfo;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.mobile.base.config.SimpleConfigGetter;

import java.util.ArrayList;
import java.util.List;

public final class CdpFeedbackUtils {

    /**
     * 获取pop菜单数据
     */
    public static List<CdpPopMenuItem> getPopMenuItemsAt(final PositionInfo positionInfo, final int index) {
        CreativeInfo creative = null;
        // An index at or beyond the list size, a null position or a null list leaves creative
        // null, and the method returns null without calling getPopMenuItems.
        if (null != positionInfo
            && positionInfo.creativeList != null
            && positionInfo.creativeList.size() > index) {
            creative = positionInfo.creativeList.get(index);
        }
        if (creative != null) {
            return getPopMenuItems(positionInfo, creative, creative.creativeCode);
        } else {
            return null;
        }
    }

    public static List<CdpPopMenuItem> getPopMenuItems(final PositionInfo positionInfo, CreativeInfo creative, String creativeCode) {
        // Proceeds when a creative is passed directly, or when a position and a non-empty code are
        // both present to look it up.
        if ((positionInfo == null || TextUtils.isEmpty(creativeCode)) && creative == null) {
            UcdpLog.warn3("UCDPFeedbackUtils", "getCdpPopMenuItem params error!");
            return null;
        }
        // 通过开关控制是否屏蔽反馈控件
        if(TextUtils.equals(SimpleConfigGetter.INSTANCE.getConfig("UCDP_FEEDBACK_CLOSE"),"true")){
            UcdpLog.warn3("UCDPFeedbackUtils","getCdpPopMenuItem closed");
            return null;
        }

        // No break: if several creatives share the code, the last match wins; with no match
        // creative stays null and only position-level info is used.
        if(creative == null && positionInfo.creativeList != null && !positionInfo.creativeList.isEmpty()) {
            for (CreativeInfo info : positionInfo.creativeList) {
                if(null == info) {
                    continue;
                }
                if(TextUtils.equals(info.creativeCode, creativeCode)) {
                    creative = info;
                }
            }
        }

        String feedbackInfo = getFeedbackInfo(positionInfo, creative);
        List<CdpPopMenuItem> popMenuItems = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(feedbackInfo)) {
                JSONArray array = JSON.parseArray(feedbackInfo);

                // Non-object elements are skipped silently; objects missing title or type are
                // logged and skipped, and a missing isExit or isReport reads as false through
                // getBooleanValue.
                for (Object object : array) {
                    if (null != object && object instanceof JSONObject) {
                        String title = ((JSONObject) object).getString("title");
                        String type = ((JSONObject) object).getString("type");
                        String actionUrl = ((JSONObject) object).getString("actionUrl");
                        boolean isExit = ((JSONObject) object).getBooleanValue("isExit");
                        boolean isReport = ((JSONObject) object).getBooleanValue("isReport");

                        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(title)) {
                            CdpPopMenuItem.Builder builder = new CdpPopMenuItem.Builder();
                            builder.setTitle(title);
                            builder.setType(type);
                            builder.setActionUrl(actionUrl);
                            builder.setExit(isExit);
                            builder.setReport(isReport);
                            popMenuItems.add(builder.build());
                        } else {
                            UcdpLog.warn3("UCDPFeedbackUtils","getCdpPopMenuItem but params invalid! " + ((JSONObject) object).toJSONString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A malformed array is only logged at info level, and items built before an exception
            // are still returned.
            UcdpLog.info3("UCDPFeedbackUtils", "getCdpPopMenuItem fail parse", e);
        }

        return popMenuItems;
    }

    private static String getFeedbackInfo(final PositionInfo positionInfo, CreativeInfo creative) {
        String feedbackInfo = "";

        // The creative's entry wins whenever the key is present, even if its value is empty, so
        // the position's entry is used only when the creative lacks the key.
        if (creative != null && creative.extInfoMap != null && creative.extInfoMap.containsKey("CDP_FEEDBACK_INFO")) {
            feedbackInfo = creative.extInfoMap.get("CDP_FEEDBACK_INFO");
            return feedbackInfo;
        }
        if (positionInfo != null && positionInfo.extInfoMap != null && positionInfo.extInfoMap.containsKey("CDP_FEEDBACK_INFO")) {
            feedbackInfo = positionInfo.extInfoMap.get("CDP_FEEDBACK_INFO");
        }
        return feedbackInfo;
    }

}
