/*
 * Holds what a jsapi call returns: a result string, a keep flag, and an internal error code and
 * message. With the no-argument constructor, keep is false and errorCode is 0. The getters and
 * toString only read these fields.
 */
package com.dingtalk.nest.core_plugin;

/**
 * 结果返回
 */
public final class NestJsapiResult {

    /**
     * jsapi调用的返回结果
     */
    public String result;

    /**
     * 是否缓存回调
     */
    public boolean keep = false;

    /**
     * jsapi调用的异常码，表示内部异常
     */
    public int errorCode = 0;

    /**
     * jsapi调用的异常信息，表示内部异常
     */
    public String errorMessage;

    /**
     * Copies the four arguments into the public fields with no checks.
     */
    public NestJsapiResult(String result, boolean keep, int errorCode, String errorMessage) {
        this.result = result;
        this.keep = keep;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public NestJsapiResult() {
    }

    public final String getResult() {
        return result;
    }

    public final boolean getKeep() {
        return keep;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public final String toString() {
        return "NestJsapiResult{"
                + "result=" + result
                + ",keep=" + keep
                + ",errorCode=" + errorCode
                + ",errorMessage=" + errorMessage
                + "}";
    }
}
