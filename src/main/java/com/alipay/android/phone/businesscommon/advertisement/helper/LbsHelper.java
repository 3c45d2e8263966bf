/*
 * Adds the device's last known longitude and latitude to an ad extension map, changing the
 * caller's map in place and returning it.
 */
package com.alipay.android.phone.businesscommon.advertisement.helper;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.Map;

public class LbsHelper {
    private static final LBSLocationManagerProxy locationManager = LBSLocationManagerProxy.getInstance();

    /**
     * With no known location, or when the lookup throws, the map comes back unchanged and the
     * error is only logged. Coordinates are stored as decimal strings from String.valueOf.
     */
    public static Map<String, String> addLbsInfo(Map<String, String> extInfo) {
        try {
            if (locationManager != null) {
                LBSLocation lbsLocation = locationManager.getLastKnownLocation(AlipayApplication.getInstance().getApplicationContext());
                if (null != lbsLocation) {
                    extInfo.put("longitude", String.valueOf(lbsLocation.getLongitude()));
                    extInfo.put("latitude", String.valueOf(lbsLocation.getLatitude()));
                    AdLog.d("LbsHelper", "longitude:" + String.valueOf(lbsLocation.getLongitude()) + ", latitude:"
                     + String.valueOf(lbsLocation.getLatitude()));
                }
            }
        } catch (Exception e) {
            AdLog.e("LbsHelper", "getExtInfoLbs"+e.getMessage());
        }
        return extInfo;
    }
}
