// Stand-in for the mini-app container's JSAPI answer: a JSON result, or an error with its code and message
// (2 invalid parameter, 3 unknown error, as the container numbers them).
package com.alibaba.ariver.engine.api.bridge.extension;

import com.alibaba.fastjson.JSONObject;

public class BridgeResponse {
    public static final BridgeResponse SUCCESS = new BridgeResponse(successResult());
    public static final Error INVALID_PARAM = new Error(2, "invalid parameter");
    public static final Error UNKNOWN_ERROR = new Error(3, "unknown error");

    private final JSONObject result;

    public BridgeResponse(JSONObject result) {
        this.result = result;
    }

    public JSONObject get() {
        return result;
    }

    private static JSONObject successResult() {
        JSONObject result = new JSONObject();
        result.put("success", true);
        return result;
    }

    public static class Error extends BridgeResponse {
        private final int errorCode;
        private final String errorMessage;

        public Error(int errorCode, String errorMessage) {
            super(errorResult(errorCode, errorMessage));
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        private static JSONObject errorResult(int errorCode, String errorMessage) {
            JSONObject result = new JSONObject();
            result.put("error", errorCode);
            result.put("errorMessage", errorMessage);
            return result;
        }
    }
}
