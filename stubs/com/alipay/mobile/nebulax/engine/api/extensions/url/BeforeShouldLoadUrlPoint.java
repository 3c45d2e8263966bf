// Stand-in for the engine's extension point told before the web view decides on a url.
package com.alipay.mobile.nebulax.engine.api.extensions.url;

import com.alibaba.ariver.kernel.api.extension.Extension;

public interface BeforeShouldLoadUrlPoint extends Extension {
    void beforeShouldOverrideUrlLoading(String url);
}
