/*
 * Decides, before a server request, which space codes must be fetched and which cached positions
 * can be returned at once. checkBeforeRpc reads each code from PositionCache, rebuilds hits with
 * PositionBuilder, asks needUpdate whether to fetch and isCacheAllowed whether the cache may be
 * shown, and sorts positions into a PreRpcResult. Codes with leftover landing data are gathered
 * and cleared in one call after the loop, and LBS data is attached to the pass-through map when
 * any position needs it. buildExtInfo separately adds location fields to the context's own map on
 * request.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.prerpc;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.ucdp.api.LandingPositionManager;
import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.android.phone.businesscommon.ucdp.data.process.position.PositionBuilder;
import com.alipay.android.phone.businesscommon.ucdp.data.process.lbs.LbsHelper;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PositionModel;
import com.alipay.android.phone.businesscommon.ucdp.data.model.UcdpItem;
import com.alipay.android.phone.businesscommon.ucdp.data.basic.cache.PositionCache;
import com.alipay.android.phone.businesscommon.ucdp.data.resource.LandingInfoChecker;
import com.alipay.android.phone.businesscommon.ucdp.data.resource.UcdpMiscUtils;
import com.alipay.android.phone.businesscommon.ucdp.util.LangUtil;
import com.alipay.android.phone.businesscommon.ucdp.util.TimeUtil;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.mobile.common.lbs.LBSLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 预处理Helper
 */
public final class PreRpcHelper {
    private static final String TAG = "PreRpcHelper";

    /**
     * 请求前检查: 判断资源是否需要更新/是否有效
     */
    public static PreRpcResult checkBeforeRpc(ResourceContext2 resourceContext, List<String> spaceCodes, Map<String, String> extInfo) {
        // resourceContext must be non-null, as its requestId is read before any check. A null or
        // empty spaceCodes returns a result whose extInfo is the given map and whose lists are all
        // empty.
        PreRpcResult result = new PreRpcResult();
        result.extInfo = extInfo;
        UcdpLog.debug2(TAG, resourceContext.requestId, "checkBeforeRpcForPosition:" + spaceCodes + " extInfo:" + result.extInfo);
        if (spaceCodes == null || spaceCodes.isEmpty()) {
            UcdpLog.warn3(TAG, "checkBeforeRpcForPosition param null");
            return result;
        }

        boolean bAddLBSInfo = false;    // 是否在入参里面添加lbs等信息
        List<String> landingCodes = new ArrayList<>();  // 落地位的sapceCode，遗留的缓存需要清理掉
        for (String spaceCode : spaceCodes) {
            // 取缓存
            PositionModel position = PositionCache.getInstance().get(spaceCode);
            UcdpLog.info2(TAG, resourceContext.requestId, "checkBeforeRpcForPosition get cache position: " + position);
            // A cache miss and a cached entry with no spaceInfo are treated alike: the code is
            // requested, counted as missed, forces LBS info onto the request and gets its landing
            // data cleared.
            if (position == null || position.spaceInfo == null) {
                // 缓存不存在，需要从服务端下载
                bAddLBSInfo = true;
                result.spaceCodes.add(spaceCode);
                result.missedPositions.add(spaceCode);
                // 清理本地遗留的落地位信息
                landingCodes.add(spaceCode);
            } else {
                // 构建Position
                position = PositionBuilder.build(resourceContext, position);
                // A hit with no creatives still counts as missed, yet it can also go into
                // cachedPositions below, so the two lists may overlap.
                if (position.creativeList == null || position.creativeList.isEmpty()) {
                    result.missedPositions.add(spaceCode);
                }
                // 判断该位置是否只获取服务端数据返回一次，不返回缓存
                boolean onceCallback = UcdpMiscUtils.isOnceResultCallback(resourceContext, extInfo, position);   // 是否是只返回一次的请求
                // 判断该位置是否要去服务端获取最新数据
                boolean bNeedUpdate = needUpdate(resourceContext, position);
                if (bNeedUpdate) {
                    // Adds the built position's positionCode here, whereas the LBS branch below
                    // adds the original spaceCode.
                    result.spaceCodes.add(position.positionCode); // 要去服务端检查位置 + 拉取数据
                }
                // 如果规则里面有LBS，或透传信息里已有adCode，则要添加lbs信息
                if ((position.spaceInfo != null && UcdpMiscUtils.containsCode(position.spaceInfo.rules, "LBS"))
                        || (result.extInfo != null && result.extInfo.containsKey("adCode"))) {
                    UcdpLog.info2(TAG, resourceContext.requestId, "checkBeforeRpcForPosition add lbs info.");
                    bAddLBSInfo = true;
                    // 位置本身无需更新时，判断是否因lbs变化而需要请求
                    if (!bNeedUpdate) {
                        // Only reached when bNeedUpdate is false, so these two paths never both
                        // add the same code; when needAddLbs says so, the code is requested and
                        // the holder's LBS fields are merged into extInfo.
                        LbsHelper.LbsHolder lbsHolder = LbsHelper.createHolder(resourceContext.requestId, result.extInfo);
                        if (LbsHelper.needAddLbs(position.positionCode, lbsHolder)) {
                            result.spaceCodes.add(spaceCode);
                            result.extInfo = LbsHelper.addLbsInfo(resourceContext.requestId, result.extInfo, lbsHolder);
                        }
                    }
                }

                // 是否需要缓存。含有RPC_WITHOUT_CACHE规则时该位置不返回缓存
                if (isCacheAllowed(resourceContext, position)) {
                    // Each position lands in at most one of onceResults and cachedPositions: with
                    // an update due and once-callback set it waits for fresh data, otherwise the
                    // cached copy is returned now. A position carrying RPC_WITHOUT_CACHE goes into
                    // neither list.
                    if (bNeedUpdate && onceCallback) { // 只返回一次的请求，不返回缓存
                        result.onceResults.add(position);
                        UcdpLog.info2(TAG, resourceContext.requestId, "checkBeforeRpcForPosition isOnceResult, don't return for cache.");
                    } else { // 返回缓存内容
                        result.cachedPositions.add(position);
                    }
                }

                // 清理本地遗留的落地位信息
                if (LandingInfoChecker.needClearLanding(position)) {
                    landingCodes.add(spaceCode);
                }
            }
        }

        // 清理落地位遗留的缓存数据
        if (!landingCodes.isEmpty()) {
            // Covers both cache misses and hits flagged by LandingInfoChecker, cleared in one call
            // for the whole batch.
            LandingPositionManager.clearLandingInfo(landingCodes);
        }

        // lbs信息添加
        if (bAddLBSInfo) {
            // Runs once for the whole batch with a null holder, after any per-position LBS merge,
            // so result.extInfo passes through LbsHelper.addLbsInfo again.
            result.extInfo = LbsHelper.addLbsInfo(resourceContext.requestId, result.extInfo, null);
            UcdpLog.info2(TAG, resourceContext.requestId, "checkBeforeRpcForPosition addLbsInfo, extInfo: " + result.extInfo);
        }

        return result;
    }

    /**
     * 请求前参数准备
     *
     * @param resourceContext resourceContext
     */
    public static ExtInfoHolder buildExtInfo(ResourceContext2 resourceContext) {
        // Returns a holder with null extInfo for a null context. Otherwise result.extInfo is the
        // context's own map object, so the puts below change resourceContext.extInfo as well.
        ExtInfoHolder result = new ExtInfoHolder();
        if (resourceContext == null) {
            return result;
        }

        // 共享透传值
        result.extInfo = resourceContext.extInfo;

        // 客户端在request的extInfo中标记needLBS为1时，需要拿当前的定位和adcode附加上
        if (result.extInfo != null && result.extInfo.containsKey("needLBS")) {
            String needLBS = result.extInfo.get("needLBS");
            if (!TextUtils.isEmpty(needLBS)) {
                // Only the value "1" adds location data; any other value, or no current location,
                // leaves the map as it was.
                switch (needLBS) {
                    case "1":
                        LBSLocation lbsLocation = LbsHelper.getLocation();
                        if (lbsLocation != null) {
                            String adCode = lbsLocation.getCityAdcode();
                            String districtAdCode = lbsLocation.getDistrictAdcode();
                            double longitude = lbsLocation.getLongitude();
                            double latitude = lbsLocation.getLatitude();
                            long locationTime = lbsLocation.getLocationtime();

                            result.extInfo.put("adCode", adCode);
                            result.extInfo.put("districtAdCode", districtAdCode);
                            // Location time is in milliseconds and is sent as whole seconds by
                            // integer division, e.g. 12345 ms becomes "12".
                            result.extInfo.put("locationTime", "" + (locationTime/1000)); // 毫秒转为秒
                            result.extInfo.put("longitude", String.valueOf(longitude));
                            result.extInfo.put("latitude", String.valueOf(latitude));

                            // overseasCity is written only when a reverse-geocode result exists,
                            // as true when the location is outside the Chinese mainland.
                            if (lbsLocation.getReGeocodeResult() != null) {
                                boolean overseasCity = !lbsLocation.getReGeocodeResult().isChineseMainLand();
                                result.extInfo.put("overseasCity", String.valueOf(overseasCity));
                            }
                        }
                        break;
                }
            }
        }
        return result;
    }

    /**
     * 判断位置是否需要去服务端更新
     * @param resourceContext
     * @param position
     */
    private static boolean needUpdate(ResourceContext2 resourceContext, PositionModel position) {
        // A null position or one without spaceInfo yields false. A landing position that needs an
        // update wins over every policy, even NEVER. Policies are matched ignoring case; a null or
        // unknown policy is logged and counts as needing an update.
        if (position == null || position.spaceInfo == null) {
            return false;
        }
        boolean bNeedUpdate = false;

        // 落地位需要更新时，直接去服务端拉取数据
        if (!TextUtils.isEmpty(position.positionCode) && LandingPositionManager.needUpdate(position.positionCode)) {
            UcdpLog.debug3(TAG, "needUpdate landing position: " + position.positionCode);
            return true;
        }

        if ("TIMER".equalsIgnoreCase(position.spaceInfo.updatePolicy)) {
            // 定时刷新
            long current = TimeUtil.getTimeMillis();
            // The check is strictly later than expireTime: with expireTime 1000, a current time of
            // 1000 keeps the cache and 1001 triggers an update.
            if (current > position.expireTime) {
                bNeedUpdate = true;
                UcdpLog.debug2(TAG, resourceContext.requestId, "isNeedUpdate timeOut SpaceCode:" + position.positionCode);
            }
        } else if ("ALWAYS".equalsIgnoreCase(position.spaceInfo.updatePolicy)) {
            bNeedUpdate = true; // 永远需要更新
        } else if ("NEVER".equalsIgnoreCase(position.spaceInfo.updatePolicy)) {
            // 永不需要更新
        } else if ("ONCE".equalsIgnoreCase(position.spaceInfo.updatePolicy)) {
            // 只刷新一次
            if (position.creativeList == null || position.creativeList.size() == 0) {  // 曾经未成功刷新过
                bNeedUpdate = true;
            }
        } else {
            UcdpLog.error2(TAG, resourceContext.requestId, "illeage spaceInfo.updatePolicy is:" + position.spaceInfo.updatePolicy);
            bNeedUpdate = true;
        }
        // A language change forces an update only when the policy has not already asked for one,
        // so it also applies under NEVER and ONCE.
        if (!bNeedUpdate && LangUtil.isLangChanged(position.positionCode)) {
            UcdpLog.debug2(TAG, resourceContext.requestId, "language has changed, positionCode: " + position.positionCode);
            bNeedUpdate = true;
        }
        UcdpLog.debug2(TAG,resourceContext.requestId,"needUpdate bNeedUpdate:"+bNeedUpdate);
        return bNeedUpdate;
    }

    /**
     * 判断位置的规则中是否允许返回缓存
     *
     * @param resourceContext resourceContext
     * @param position        position
     */
    private static boolean isCacheAllowed(ResourceContext2 resourceContext, PositionModel position) {
        // Any rule whose ruleType equals RPC_WITHOUT_CACHE, matched case-sensitively, forbids the
        // cache; no position, spaceInfo or rules list means the cache is allowed.
        if (position != null && position.spaceInfo != null && position.spaceInfo.rules != null) {
            for (int i = 0; i < position.spaceInfo.rules.size(); i++) {
                UcdpItem r = position.spaceInfo.rules.get(i);

                if ("RPC_WITHOUT_CACHE".equals(r.ruleType)) {
                    UcdpLog.warn2(TAG, resourceContext.requestId, "needCache temp.ruleType: " + r.ruleType + ", return false");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The lists start empty and non-null, so callers can iterate them without checks; extInfo is
     * set by checkBeforeRpc to the caller's map, possibly replaced by LbsHelper.
     */
    public static final class PreRpcResult {
        public Map<String, String> extInfo = null;  // 请求透传
        public List<PositionModel> cachedPositions = new ArrayList<PositionModel>(); // 返回缓存的位置，可直接分发
        public List<String> spaceCodes = new ArrayList<String>();   // 需要刷新的位置（要去请求的位置）
        public List<String> missedPositions = new ArrayList<String>();  // 未缓存的位置
        public List<PositionModel> onceResults = new ArrayList<PositionModel>();    // 仅返回一次的位置，直接拿最新数据
    }

    public static final class ExtInfoHolder {
        /**
         * Stays null when buildExtInfo gets a null context; otherwise it holds the context's map.
         */
        public Map<String, String> extInfo = null;
    }
}
