// Stand-in for the mini-app container's bridge-API answer.
package com.alibaba.ariver.ariverexthub.api.provider;

import com.alibaba.fastjson.JSONObject;

public interface RVEApiResponseCallback {
    void onResult(JSONObject result);
}
