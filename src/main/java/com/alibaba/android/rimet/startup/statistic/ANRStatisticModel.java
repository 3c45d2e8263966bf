/*
 * Carries statistics about one ANR occurrence: app state, current page, timing, and the reason's
 * type and signature. The full constructor also derives a numeric reason code from the signature.
 */
package com.alibaba.android.rimet.startup.statistic;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.anrcanary.data.ReasonType;

public class ANRStatisticModel {
    public String curPage;
    public boolean fromIdleHandler;
    public boolean isANRCanaryEnable;
    public boolean isAppBackground;
    public boolean isAppSilent;
    @Deprecated
    public int launchCount;
    public String occurTime;
    public int reasonCode;
    public String reasonSignature;
    public ReasonType reasonType;

    /**
     * Leaves every field at its default, including reasonCode 0, so setting reasonSignature later
     * does not update reasonCode.
     */
    public ANRStatisticModel() {
    }

    public ANRStatisticModel(boolean isANRCanaryEnable, boolean isAppBackground, String curPage, int launchCount, String occurTime, ReasonType reasonType, String reasonSignature, boolean fromIdleHandler, boolean isAppSilent) {
        this.isANRCanaryEnable = isANRCanaryEnable;
        this.isAppBackground = isAppBackground;
        this.curPage = curPage;
        this.launchCount = launchCount;
        this.occurTime = occurTime;
        this.reasonType = reasonType;
        this.reasonSignature = reasonSignature;
        // A null or empty signature gives 0; otherwise the String hashCode is used, so "ab" gives
        // 97*31+98 = 3105.
        this.reasonCode = TextUtils.isEmpty(reasonSignature) ? 0 : reasonSignature.hashCode();
        this.fromIdleHandler = fromIdleHandler;
        this.isAppSilent = isAppSilent;
    }
}
