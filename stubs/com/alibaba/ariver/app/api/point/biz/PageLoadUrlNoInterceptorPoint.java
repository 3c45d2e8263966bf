// Stand-in for the mini-app container's extension point told when a page loads a url directly (no interception).
package com.alibaba.ariver.app.api.point.biz;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.fastjson.JSONObject;

public interface PageLoadUrlNoInterceptorPoint extends Extension {
    void loadUrlDirectlyWithNoIntercept(JSONObject param, String url, int timeout);
}
