package com.alipay.android.phone.businesscommon.ucdp.data.model;

import com.alipay.android.phone.businesscommon.ucdp.api.CreativeInfo;

/**
 * A creative to render, either as a card or as a plain resource.
 */
public class UcdpCardData {

    public boolean isCard;

    public CreativeInfo card;

    public CreativeInfo resource;
}
