package com.alipay.mobile.fortunealertsdk.containermix.template.manager;

/**
 * Whether a card's template download is still running (LOADING) or has been told (DONE).
 */
public enum NotifyState {
    LOADING, DONE
}
