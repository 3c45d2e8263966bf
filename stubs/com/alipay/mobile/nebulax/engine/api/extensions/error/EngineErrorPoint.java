// Stand-in for the nebulax container's extension point told of an engine error.
package com.alipay.mobile.nebulax.engine.api.extensions.error;

import com.alibaba.ariver.kernel.api.extension.Extension;

public interface EngineErrorPoint extends Extension {
    void onError(EngineError engineError);
}
