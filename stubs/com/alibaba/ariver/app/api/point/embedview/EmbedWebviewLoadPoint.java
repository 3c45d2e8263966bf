// Stand-in for the mini-app container's extension point told when an embedded web view's page loads or fails.
package com.alibaba.ariver.app.api.point.embedview;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.Extension;

import java.util.Map;

public interface EmbedWebviewLoadPoint extends Extension {
    void onPageLoaded(Page page, Map<String, Object> params);

    void onPageLoadError(Page page, Map<String, Object> params);
}
