package com.alipay.android.phone.businesscommon.advertisement.config;

/**
 * Constants of the ad module.
 */
public final class AdConstant {

    /** The ad cards' biz code in the card SDK. */
    public static final String ANT_CARD_SDL_BIZ_CODE = "cdp_ad_card";
}
