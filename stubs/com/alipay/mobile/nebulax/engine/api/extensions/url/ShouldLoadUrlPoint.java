// Stand-in for the engine's extension point asked whether a url loads (null: no opinion).
package com.alipay.mobile.nebulax.engine.api.extensions.url;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.fastjson.JSONObject;

public interface ShouldLoadUrlPoint extends Extension {

    enum LoadType {
        LOAD_URL
    }

    class LoadResult {
    }

    LoadResult shouldLoad(JSONObject param, String url, LoadType loadType);
}
