/*
 * Handles an incoming JSON payload by showing the ad space named in its cdpcode field on the
 * current top activity, unless a rollback config switch is on. handleSpaceCode checks the payload,
 * the switch, the code and the activity in that order, and stops quietly at the first failure. It
 * then asks AdvertisementServiceImpl to show the space with empty extra parameters.
 */
package com.alipay.android.phone.businesscommon.advertisement.spacecode;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.helper.AdValidator;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdvertisementServiceImpl;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.mobile.base.config.SimpleConfigGetter;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;
import java.util.LinkedList;

public class SpaceCodeChecker {

    private static SpaceCodeChecker instance;

    private SpaceCodeChecker() {
    }

    public static SpaceCodeChecker getInstance() {
        if (instance == null) {
            synchronized (SpaceCodeChecker.class) {
                if (instance == null) {
                    instance = new SpaceCodeChecker();
                }
            }
        }
        return instance;
    }

    /**
     * 计算结果是否匹配资源位
     */
    public boolean isMatchDecision(String resultState) {
        // This is an exact, case-sensitive match, and a null state returns false.
        if ("MATCH_DECISION".equals(resultState)) {
            return true;
        }
        return false;
    }

    /**
     * 在顶部页面展示 cdpcode 对应的资源位
     */
    public void handleSpaceCode(JSONObject object) {
        if (!AdValidator.isValid(object)) {
            return;
        }
        // Everything after validation sits in one catch of Throwable, so any failure, including a
        // null top activity reference, is only logged.
        try {
            if (isClose()) {
                return;
            }
            String spaceCode = object.getString("cdpcode");
            if (TextUtils.isEmpty(spaceCode)) {
                return;
            }
            LinkedList<String> spaceCodeList = new LinkedList<String>();
            spaceCodeList.add(spaceCode);
            Activity activity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
            // A finishing activity is skipped so that the space is not shown on a page that is
            // closing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            AdvertisementServiceImpl.getInstance().showDynamicSpace(activity, spaceCode, new HashMap<String, String>(), new AdvertisementService.IOnTimeoutCallback() {
                @Override
                public void onTimeout() {
                    AdLog.d("RpcCheckSpaceCode.handleSpaceCode.onTimeout");
                }
            });
        } catch (Throwable throwable) {
            AdLog.d("SpaceCodeChecker.handleSpaceCode error: " + Log.getStackTraceString(throwable));
        }
    }

    public static boolean isClose() {
        // Only the exact value "true" turns the feature off, so a missing config keeps it on.
        return TextUtils.equals(SimpleConfigGetter.INSTANCE.getConfig("CDP_CODE_HAIGUAN_ROLLBACK"), "true");
    }
}
