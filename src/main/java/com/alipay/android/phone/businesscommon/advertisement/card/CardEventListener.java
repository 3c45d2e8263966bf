package com.alipay.android.phone.businesscommon.advertisement.card;

import com.alipay.mobile.antcardsdk.api.model.CSEvent;

/**
 * Receives the events of a rendered ad card.
 */
public interface CardEventListener {

    void onEvent(CSEvent event);
}
