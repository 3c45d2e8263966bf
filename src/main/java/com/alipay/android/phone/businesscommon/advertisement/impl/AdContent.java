package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.util.ScreenUtil;

import java.util.Map;

/**
 * What an ad view's content needs around its render: sizes, the menu background and failure logs.
 */
final class AdContent {

    /** Told when a render fails: a code, a message and what failed (either may be null). */
    interface ErrorCallback {
        void onError(int code, String message, Object data);
    }

    /** The view takes the object's menu background image before its animation plays. */
    static void preloadMenuBackgroundImage(APAdvertisementView view, Map<String, String> bizExtInfo) {
        String image = bizExtInfo == null ? null : bizExtInfo.get("menuBackgroundImage");
        if (view != null && !TextUtils.isEmpty(image)) {
            view.setMenuBackgroundImage(image);
        }
    }

    /** The height that keeps width:height at the screen's full width; 0 without a width. */
    static int calcMatchScreenHeight(Activity activity, int width, int height) {
        if (width <= 0) {
            return 0;
        }
        return (int) ((long) ScreenUtil.getScreenWidth(activity) * height / width);
    }

    static void logLottieInitFail(String spaceCode, String objectId) {
        AdLog.w("AdContent", "lottie init fail, spaceCode: " + spaceCode + ", objectId: " + objectId);
    }
}
