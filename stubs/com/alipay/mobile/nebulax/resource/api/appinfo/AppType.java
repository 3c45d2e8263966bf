// Stand-in for the nebulax container's app kinds.
package com.alipay.mobile.nebulax.resource.api.appinfo;

public enum AppType {
    WEB_TINY, NATIVE_CUBE
}
