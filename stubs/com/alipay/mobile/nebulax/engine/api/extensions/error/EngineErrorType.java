// Stand-in for the nebulax container's engine error kinds.
package com.alipay.mobile.nebulax.engine.api.extensions.error;

public enum EngineErrorType {
    ASSERT_EXCEPTION, OTHER
}
