package com.alipay.android.phone.businesscommon.advertisement.helper;

import com.alibaba.fastjson.JSONObject;

/**
 * Input checks of the ad module.
 */
public final class AdValidator {

    public static boolean isValid(JSONObject object) {
        return object != null && !object.isEmpty();
    }
}
