// Stand-in for the mini-app container's extension point told when a tiny app's page has loaded.
package com.alibaba.ariver.app.api.point.view;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.Extension;

public interface TinyAppLifecyclePoint extends Extension {
    void onPageLoaded(Page page);
}
