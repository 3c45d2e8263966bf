// Stand-in for the mini-app container's bridge-API base: the error answers a bridge API sends back.
package com.alibaba.ariver.ariverexthub.api;

import com.alibaba.ariver.ariverexthub.api.provider.RVEApiResponseCallback;
import com.alibaba.fastjson.JSONObject;

public abstract class RVEApiHandler {

    public enum Error {
        INVALID_PARAM(2, "invalid parameter"),
        INIT_FAILE(3, "service not ready");

        public final int code;
        public final String message;

        Error(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    protected void sendError(RVEApiResponseCallback callback, Error error) {
        JSONObject result = new JSONObject();
        result.put("error", error.code);
        result.put("errorMessage", error.message);
        callback.onResult(result);
    }
}
