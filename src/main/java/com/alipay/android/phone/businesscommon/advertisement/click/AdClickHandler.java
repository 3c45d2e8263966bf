package com.alipay.android.phone.businesscommon.advertisement.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Opens an ad's target url.
 */
public final class AdClickHandler {

    public static void jumpToUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            AdLog.e("AdClickHandler", "no page for " + url, e);
        }
    }
}
