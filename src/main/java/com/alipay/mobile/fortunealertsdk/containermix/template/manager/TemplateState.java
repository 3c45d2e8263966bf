package com.alipay.mobile.fortunealertsdk.containermix.template.manager;

/**
 * Where a card's template stands.
 */
public enum TemplateState {
    LOADING, READY, OUTDATED, MISSING, ERROR
}
