package com.alipay.android.phone.businesscommon.ucdp.data.process.lbs;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.ucdp.data.basic.ConfigServiceHelper;
import com.alipay.android.phone.businesscommon.ucdp.util.TimeUtil;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Location info for creative requests: the device's last fix while it is younger than the LBS
 * cache validity, and per position the place it was last requested with.
 */
public final class LbsHelper {

    private static final Map<String, String> requestedPlaces = new ConcurrentHashMap<>();

    /** The location one request goes with, and the adCode its caller passed. */
    public static final class LbsHolder {
        LBSLocation location;
        String adCode;
    }

    public static LbsHolder createHolder(String requestId, Map<String, String> extInfo) {
        LbsHolder holder = new LbsHolder();
        holder.location = getLocation();
        holder.adCode = extInfo == null ? null : extInfo.get("adCode");
        UcdpLog.debug2("UCDPLbs", requestId, "createHolder adCode: " + holder.adCode + " location: " + holder.location);
        return holder;
    }

    /** True when the holder's place differs from the one the position was last requested with; that place is kept. */
    public static boolean needAddLbs(String positionCode, LbsHolder holder) {
        String place = place(holder);
        if (positionCode == null || place == null || place.equals(requestedPlaces.get(positionCode))) {
            return false;
        }
        requestedPlaces.put(positionCode, place);
        return true;
    }

    /** Puts the location (the holder's, or else the last fix) into extInfo; a caller's adCode stays. */
    public static Map<String, String> addLbsInfo(String requestId, Map<String, String> extInfo, LbsHolder holder) {
        LBSLocation location = holder != null ? holder.location : getLocation();
        if (location == null) {
            return extInfo;
        }
        Map<String, String> result = extInfo != null ? extInfo : new HashMap<String, String>();
        result.put("longitude", String.valueOf(location.getLongitude()));
        result.put("latitude", String.valueOf(location.getLatitude()));
        if (!result.containsKey("adCode") && !TextUtils.isEmpty(location.getCityAdcode())) {
            result.put("adCode", location.getCityAdcode());
        }
        UcdpLog.debug2("UCDPLbs", requestId, "addLbsInfo: " + result);
        return result;
    }

    public static LBSLocation getLocation() {
        try {
            LBSLocation location = LBSLocationManagerProxy.getInstance().getLastKnownLocation(
                    LauncherApplicationAgent.getInstance().getApplicationContext());
            if (location != null
                    && TimeUtil.getTimeMillis() - location.getLocationtime() <= ConfigServiceHelper.getLbsValidCacheMillis()) {
                return location;
            }
        } catch (Exception e) {
            UcdpLog.error5("UCDPLbs", "getLocation error", e);
        }
        return null;
    }

    private static String place(LbsHolder holder) {
        if (holder == null) {
            return null;
        }
        if (!TextUtils.isEmpty(holder.adCode)) {
            return holder.adCode;
        }
        return holder.location == null ? null : holder.location.getLatitude() + "," + holder.location.getLongitude();
    }
}
