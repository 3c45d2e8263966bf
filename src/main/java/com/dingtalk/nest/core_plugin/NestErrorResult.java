/*
 * Holds the details of a failed operation as plain public fields: the module scope, a numeric
 * status, a code, and messages for developers, for classification and for guidance. Either
 * constructor or direct field writes fill it. The getters only read the fields back, and toString
 * joins all six into one line for logging.
 */
package com.dingtalk.nest.core_plugin;

/**
 * failure时返回该结构体，可由用户获取错误信息
 */
public final class NestErrorResult {

    /**
     * 错误产生的模块，如nest-sync代表同步模块，nest-request为请求接口等
     */
    public String scope;

    /**
     * 具体的错误状态，如404等
     */
    public int status = 0;

    /**
     * 错误码
     */
    public String code;

    /**
     * 错误详细信息，用于开发者Debug
     */
    public String developerMessage;

    /**
     * 错误应用场景，用于技术人员快速分类错误
     */
    public String reason;

    /**
     * 错误引导，即错误如何解决的链接
     */
    public String moreInfo;

    /**
     * Leaves status at 0 and every String field null until the caller assigns them.
     */
    public NestErrorResult() {
    }

    /**
     * Copies all six arguments into the public fields as given, with no checks.
     */
    public NestErrorResult(String scope, int status, String code, String developerMessage, String reason, String moreInfo) {
        this.scope = scope;
        this.status = status;
        this.code = code;
        this.developerMessage = developerMessage;
        this.reason = reason;
        this.moreInfo = moreInfo;
    }

    public final String getScope() {
        return scope;
    }

    public final int getStatus() {
        return status;
    }

    public final String getCode() {
        return code;
    }

    public final String getDeveloperMessage() {
        return developerMessage;
    }

    public final String getReason() {
        return reason;
    }

    public final String getMoreInfo() {
        return moreInfo;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, and a status of 0 shows when no status was set.
        return "NestErrorResult{"
                + "scope=" + scope
                + ",status=" + status
                + ",code=" + code
                + ",developerMessage=" + developerMessage
                + ",reason=" + reason
                + ",moreInfo=" + moreInfo
                + "}";
    }
}
