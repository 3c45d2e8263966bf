package com.alipay.mobile.fortunealertsdk.containermix.template;

/**
 * A card container's template manager (see TemplateManagerFactory).
 */
public abstract class TemplateManagerBase {
}
