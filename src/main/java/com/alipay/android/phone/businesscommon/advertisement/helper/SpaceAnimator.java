/*
 * Plays an optional slide-in entry animation for an ad space container, driven by the space's
 * extInfo. An ANIMATION_TYPE of "up_down" turns the animation on, and ANIMATION_TIME sets its
 * length in seconds.
 */
package com.alipay.android.phone.businesscommon.advertisement.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.alipay.android.phone.businesscommon.advertisement.util.ScreenUtil;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.Map;

public class SpaceAnimator {
    /**
     * Exact, case-sensitive match on "up_down"; a null space or an empty extInfo means no
     * animation.
     */
    private static boolean isUpDownAnimation(SpaceInfo spaceInfo) {
        if (spaceInfo == null) {
            return false;
        }
        Map<String, String> extInfos = spaceInfo.extInfo;
        if (extInfos == null || extInfos.isEmpty()) {
            return false;
        }
        boolean result = extInfos.containsKey("ANIMATION_TYPE") && TextUtils.equals(extInfos.get("ANIMATION_TYPE"), "up_down");
        return result;
    }

    /**
     * Converts seconds to milliseconds, so "0.3" gives 300. A missing or unparsable value keeps
     * the 500 ms default.
     */
    private static long getAnimationDuration(SpaceInfo spaceInfo) {
        long duration = 500L;
        if (spaceInfo == null) {
            return duration;
        }
        Map<String, String> extInfos = spaceInfo.extInfo;
        if (extInfos == null) {
            return duration;
        }
        if (extInfos.containsKey("ANIMATION_TIME")) {
            String t = extInfos.get("ANIMATION_TIME");
            try {
                duration = (long) (Double.parseDouble(t) * 1000);
            } catch (Exception e) {
            }
        }
        return duration;
    }

    /**
     * Moves the container from one screen height below its place up to its final position, so it
     * slides up from the bottom edge; without the up_down type nothing is animated.
     */
    public static void startEnterAnimation(Context context, View container, SpaceInfo spaceInfo) {
        if (!isUpDownAnimation(spaceInfo)) {
            return;
        }

        int h = ScreenUtil.getScreenHeight(context);
        TranslateAnimation animation2 = new TranslateAnimation(0, 0, h, 0);
        animation2.setDuration(getAnimationDuration(spaceInfo));
        container.startAnimation(animation2);
    }

    public static void stopAnimation(Context context, View containerLayout, SpaceInfo spaceInfo) {

    }
}
