package com.alipay.mobile.fortunealertsdk.ucdp.component.workbench;

/**
 * What a card component is handed by the page that holds it.
 */
public final class ComponentContext {
}
