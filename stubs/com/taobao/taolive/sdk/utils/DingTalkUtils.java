// Stand-in for the live SDK's host helper: the link-mic end notice as a toast on the live page.
package com.taobao.taolive.sdk.utils;

import android.app.Activity;
import android.widget.Toast;

public final class DingTalkUtils {

    public static void showLinkMicRefuseToast(Activity activity, long chatId, int resId) {
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
