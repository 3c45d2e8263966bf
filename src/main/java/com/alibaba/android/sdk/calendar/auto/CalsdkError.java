/*
 * Holds one error as a domain, a code string and a reason string, read through getters and printed
 * by toString. The domain starts as CALSDK_ERROR_DOMAIN_CLIENT, and the full constructor keeps
 * that default when it is handed null.
 */
package com.alibaba.android.sdk.calendar.auto;

public final class CalsdkError {

    public CalsdkErrorDomain domain = CalsdkErrorDomain.CALSDK_ERROR_DOMAIN_CLIENT;

    public String code;

    public String reason;

    public CalsdkError() {
    }

    public CalsdkError(
            CalsdkErrorDomain domain,
            String code,
            String reason) {
        // A null domain is skipped rather than stored, so the field's client default survives,
        // while a null code or reason is stored as null.
        if(domain != null) {
            this.domain = domain;
        }
        this.code = code;
        this.reason = reason;
    }

    public final CalsdkErrorDomain getDomain() {
        return domain;
    }

    public final String getCode() {
        return code;
    }

    public final String getReason() {
        return reason;
    }

    @Override
    public final String toString() {
        return "CalsdkError{" +
                "domain=" + domain +
                "," + "code=" + code +
                "," + "reason=" + reason +
        "}";
    }

}
