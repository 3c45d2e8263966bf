// Stand-in for the nebulax container's extension point told when a page's engine failed to start.
package com.alipay.mobile.nebulax.engine.api.extensions.error;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.Extension;

public interface PageEngineInitFailedPoint extends Extension {
    void onEngineInitFailed(String errMsg, Page page, App app);
}
