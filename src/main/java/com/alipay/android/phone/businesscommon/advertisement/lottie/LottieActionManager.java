/*
 * Wires a Lottie player so that taps on its dynamic layers open a URL and send click reports, and
 * grades how far an ad object supports this. packageMultiAction sets the layer data and a tap
 * listener. Each handled tap runs handleBannerClick to jump and report the ad click, then
 * trackActionClick to report the tapped item. getLottieActionMode reads the same bizExtInfo key
 * plus a remote downgrade switch.
 */
package com.alipay.android.phone.businesscommon.advertisement.lottie;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.businesscommon.ucdp.data.resource.UcdpJumpUtils;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdSpaceServiceHolder;
import com.alipay.android.phone.businesscommon.advertisement.util.AdClickReporter;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.base.config.SimpleConfigGetter;
import com.alipay.mobile.beehive.lottie.BeeLottiePlayer;
import com.alipay.mobile.beehive.lottie.player.LottiePlayer;

import java.util.HashMap;
import java.util.Map;

public class LottieActionManager {

    private static LottieActionManager instance;

    public static LottieActionManager getInstance() {
        if (instance == null) {
            synchronized (LottieActionManager.class) {
                if (instance == null) {
                    instance = new LottieActionManager();
                }
            }
        }
        return instance;
    }

    private LottieActionManager() {

    }

    /**
     * 组装Lottie的动态多动功能
     */
    public void packageMultiAction(final String tag, final SpaceObjectInfo spaceObjectInfo, final BeeLottiePlayer lottieView, final SpaceInfo spaceInfo, final Activity topActivity) {
        // Any missing input returns early, leaving the player with no dynamic layer and no
        // listener.
        if (lottieView == null || spaceObjectInfo == null
                || spaceObjectInfo.bizExtInfo == null
                || spaceInfo == null) {
            return;
        }
        String actionInfo = spaceObjectInfo.bizExtInfo.get("CDP_LOTTIE_ACTION_INFO");
        if (TextUtils.isEmpty(actionInfo)) {
            return;
        }

        AdLog.d("LottieViewMultiActionManager.packageMultiAction : " + tag);
        lottieView.setDynamicLayer(actionInfo);
        lottieView.setDispatchEventListener(new LottiePlayer.DispatchEventListener() {
            @Override
            public boolean dispatchEvent(String Key, String url) {
                AdLog.d("LottieViewMultiActionManager.packageMultiAction click Key : " + Key + " url : " + url);
                // There are three cases. When the key and the URL are both set, that URL is opened
                // and the key is reported as action_item. When both are empty, the object's
                // actionUrl is used instead, and nothing happens if that is empty too. When
                // exactly one is set, nothing happens. The listener returns true in every case.
                if (!TextUtils.isEmpty(Key) && !TextUtils.isEmpty(url)) {
                    //多动
                    handleBannerClick(url, spaceObjectInfo, spaceInfo);
                    trackActionClick(spaceInfo, spaceObjectInfo, Key, lottieView, topActivity);
                } else if (TextUtils.isEmpty(Key) && TextUtils.isEmpty(url)) {
                    //点击事件为空默认走普通的点击事件响应机制
                    if(!TextUtils.isEmpty(spaceObjectInfo.actionUrl)){
                        handleBannerClick(spaceObjectInfo.actionUrl, spaceObjectInfo, spaceInfo);
                        trackActionClick(spaceInfo, spaceObjectInfo, Key, lottieView, topActivity);
                    }
                }
                return true;
            }
        });
    }

    private void trackActionClick(SpaceInfo spaceInfo, SpaceObjectInfo object, String actionItem, View view, Activity activity) {
        // The map is rebuilt for each click, and action_item may be null or empty when the
        // fallback path calls this.
        Map<String, String> customerMap = new HashMap<String, String>();
        customerMap.put("action_item", actionItem);
        AdClickReporter.reportClick(spaceInfo, object, view, customerMap, activity);
    }

    private void handleBannerClick(String url, SpaceObjectInfo spaceObjectInfo, SpaceInfo spaceInfo) {
        // The jump runs before the report on every call. When CDP_FALLBACK_REPORT_BANNER is
        // exactly "true", the click is reported with a null SpaceInfo plus the space code and
        // object id. Otherwise the full SpaceInfo is passed.
        UcdpJumpUtils.jumpToUrl(url);
        if(TextUtils.equals("true", SimpleConfigGetter.INSTANCE.getConfig("CDP_FALLBACK_REPORT_BANNER"))) {
            //进行点击上报
            AdSpaceServiceHolder.getInstance().reportEvent("AdClick", null, spaceInfo.spaceCode, spaceObjectInfo.objectId, true, null);
            return;
        }
        AdSpaceServiceHolder.getInstance().reportEvent("AdClick", spaceInfo, spaceInfo.spaceCode, spaceObjectInfo.objectId, true, null);
    }

    /**
     * Returns 0 for a null object or ext map, a content type other than PIC, or empty action info.
     * It returns 1 when the downgrade switch is on and 2 otherwise. For example, a PIC object with
     * action info and the switch unset yields 2.
     */
    public int getLottieActionMode(SpaceObjectInfo spaceObjectInfo) {
        if (spaceObjectInfo == null || spaceObjectInfo.bizExtInfo == null) {
            return 0;
        }
        if (!"PIC".equals(spaceObjectInfo.contentType)) {
            //非图片类型
            return 0;
        }
        String actionInfo = spaceObjectInfo.bizExtInfo.get("CDP_LOTTIE_ACTION_INFO");
        if (TextUtils.isEmpty(actionInfo)) {
            return 0;
        }
        if (isDowngradeClosed()) {
            //不具备动态多动点功能
            return 1;
        }
        //具备多动点功能
        return 2;
    }

    /**
     * 动态多动功能是否可用
     */
    public boolean isFullLottieAction(SpaceObjectInfo object) {
        return getLottieActionMode(object) == 2;
    }

    /**
     * 动态多动功能降级配置
     */
    public static boolean isDowngradeClosed() {
        // Any value other than exactly "true", including no value at all, returns false, which
        // lets getLottieActionMode reach 2.
        return TextUtils.equals(SimpleConfigGetter.INSTANCE.getConfig("CDP_LOTTIE_ACTION_DOWNGRADE_CLOSED"), "true");
    }
}
