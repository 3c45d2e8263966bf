// Stand-in for the nebulax container's render engine kinds.
package com.alipay.mobile.nebulax.engine.api;

public enum EngineType {
    WEB, CUBE
}
