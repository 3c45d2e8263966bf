/*
 * Chooses which template manager implementation to build from a remote switch config value,
 * reading the switch once and reusing that answer for every later create call.
 */
package com.alipay.mobile.fortunealertsdk.containermix.template;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.base.config.SwitchConfigUtils;
import com.alipay.mobile.fortunealertsdk.containermix.template.impl.TemplateManagerV2;
import com.alipay.mobile.fortunealertsdk.containermix.template.impl.TemplateManagerV1;

import unnamed.InitialCallback;

/**
 * 获取模板管理的实现.区分 v1,v2
 */
public final class TemplateManagerFactory{

    /**
     * Null until the first isUcdpDisabled call; after that it holds the cached switch result, so a
     * later change to the config value is not picked up by this class.
     */
    private static Boolean    ucdpDisabled;

    private static boolean isUcdpDisabled() {
        if (ucdpDisabled == null) {
            ucdpDisabled = TextUtils.equals("true",
                    SwitchConfigUtils.getConfigValue("UCDP_CONTAINERMANAGERV2_DISABLE"));
        }
        return ucdpDisabled;
    }

    public static TemplateManagerBase create(Context context, InitialCallback initialCallback) {
        // Only the exact value "true" disables V2 and returns TemplateManagerV1; a missing or any
        // other value returns TemplateManagerV2.
        if (isUcdpDisabled()) {
            return new TemplateManagerV1(context, initialCallback);
        }
        return new TemplateManagerV2(context, initialCallback);
    }
}
