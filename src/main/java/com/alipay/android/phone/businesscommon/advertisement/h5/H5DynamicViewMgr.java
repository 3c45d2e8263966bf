/*
 * Tracks ad views placed into H5 pages, keyed by page url, so they can be removed when the page
 * moves elsewhere. addDynamicInfo records a space against a url in a static concurrent map, and
 * getSpaceInfo reads it back. clearDynamicViewsExcept walks the map and removes the tagged view
 * from each remembered activity whose url does not start with the new url. currentUrl is a
 * separate static value that callers set after clearing.
 */
package com.alipay.android.phone.businesscommon.advertisement.h5;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.helper.CdpConfig;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.util.SpaceUtils;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class H5DynamicViewMgr {
    /**
     * Shared by all callers and keyed by url, so a second add for the same url replaces the first;
     * the concurrent map allows removal through its iterator while others add.
     */
    private static Map<String, DynamicInfo> dynamicInfos = new ConcurrentHashMap<String, DynamicInfo>();
    private static String currentUrl;

    /**
     * Holds what is needed to find and remove one ad view later; the activity is held weakly so
     * the map does not keep it alive.
     */
    static class DynamicInfo {
        private WeakReference<Activity> activityRef;
        private String h5ViewId;
        private String spaceCode;
        private SpaceInfo spaceInfo;

        private DynamicInfo() {}
    }


    /**
     * Records only when the space code is in the configured clear list, or is a dynamic space
     * while clearing dynamic spaces is switched off; any other code is ignored without a log.
     */
    public static void addDynamicInfo(Activity activity, String url, String spaceCode, SpaceInfo spaceInfo) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(spaceCode) || spaceInfo == null) {
            AdLog.w("H5DynamicViewMgr addDynamicInfo url is empty!");
            return;
        }
        final List<String> supportClearSpaces = CdpConfig.getSupportClearDynamicSpaces();
        if ((supportClearSpaces != null && supportClearSpaces.contains(spaceCode))
                || (SpaceUtils.isDynamicSpace(spaceCode) && !CdpConfig.isClearDynamicSpaceEnabled())) {
            final DynamicInfo dynamicInfo = new DynamicInfo();
            dynamicInfo.activityRef = new WeakReference<Activity>(activity);
            dynamicInfo.h5ViewId = url;
            dynamicInfo.spaceCode = spaceCode;
            dynamicInfo.spaceInfo = spaceInfo;
            dynamicInfos.put(url, dynamicInfo);
            AdLog.d("H5DynamicViewMgr addDynamicInfo " + url + ", " + spaceCode);
        }

    }

    /** The space kept for the url, or null. */
    public static SpaceInfo getSpaceInfo(String url) {
        // A null url returns null directly, because a ConcurrentHashMap rejects null keys.
        final DynamicInfo dynamicInfo = url == null ? null : dynamicInfos.get(url);
        return dynamicInfo == null ? null : dynamicInfo.spaceInfo;
    }

    public static String getCurrentUrl() {
        return currentUrl;
    }

    public static void setCurrentUrl(String currentUrl) {
        AdLog.d("H5DynamicViewMgr setCurrentUrl "+currentUrl);
        H5DynamicViewMgr.currentUrl = currentUrl;
    }

    public static void clearDynamicViewsExcept(String newUrl) {
        if (dynamicInfos.isEmpty()) {
            return;
        }

        Iterator<Map.Entry<String, DynamicInfo>> iterator = dynamicInfos.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, DynamicInfo> entry = iterator.next();
            final String url = entry.getKey();
            if (!TextUtils.isEmpty(url) && !url.startsWith(newUrl)) {
                final DynamicInfo dynamicInfo = entry.getValue();

                if (dynamicInfo != null) {
                    try {
                        // An entry whose activity is gone is skipped and left in the map, so it is
                        // looked at again on the next call.
                        if (dynamicInfo.activityRef == null || dynamicInfo.activityRef.get() == null) {
                            continue;
                        }

                        final Activity activity = dynamicInfo.activityRef.get();
                        final ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
                        // The view is found by a tag equal to the stored space code, under the
                        // activity's content root.
                        final View adView = rootView.findViewWithTag(dynamicInfo.spaceCode);
                        ((ViewGroup)adView.getParent()).removeView(adView);

                        AdLog.d("H5DynamicViewMgr remove " + dynamicInfo.spaceCode + " for " + newUrl);
                        // The entry is dropped only after its view was removed; if a lookup or the
                        // removal throws, the catch logs and the entry stays.
                        iterator.remove();
                    } catch (Exception ex) {
                        AdLog.e("H5DynamicViewMgr", "checkClear fail remove view! " + dynamicInfo.spaceCode);
                    }
                }
            }
        }
    }
}
