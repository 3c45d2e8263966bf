// Stand-in for the player SDK's play-info switches, read from the framework config ("ups_v2_enable", "ups_compress").
package com.alipay.playerservice.util;

import android.content.Context;

import com.alipay.mobile.base.config.SimpleConfigGetter;

public class UpsSwitch {

    public static boolean isUpsV2Enabled() {
        return "true".equals(SimpleConfigGetter.INSTANCE.getConfig("ups_v2_enable"));
    }

    public static String getCompress(Context context) {
        String compress = SimpleConfigGetter.INSTANCE.getConfig("ups_compress");
        return compress == null ? "0" : compress;
    }
}
