// Stand-in for the nebulax container's extension point told of a Cube single-page-app error.
package com.alipay.mobile.nebulax.engine.api.extensions.cube;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.Extension;

public interface CubeSpaErrorPoint extends Extension {
    void onSpaError(Page page);
}
