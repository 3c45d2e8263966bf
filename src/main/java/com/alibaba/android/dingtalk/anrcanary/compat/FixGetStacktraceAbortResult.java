/*
 * Holds the outcome of fixGetStacktrace: a Type, a message that defaults to empty, and an optional
 * throwable, with toString for logging. Each Type carries an error code whose sign classifies it.
 */
package com.alibaba.android.dingtalk.anrcanary.compat;

public final class FixGetStacktraceAbortResult {
    public Type type;
    private String message;
    private Throwable throwable;

    public FixGetStacktraceAbortResult(Type type) {
        this(type, "");
    }

    public FixGetStacktraceAbortResult(Type type, String message) {
        this(type, message, null);
    }

    public FixGetStacktraceAbortResult(Type type, String msg, Throwable throwable) {
        this.type = type;
        this.message = msg;
        this.throwable = throwable;
    }

    public final Type getType() {
        return type;
    }

    @Override
    public final String toString() {
        return "FixGetStacktraceAbortResult{" +
                "mType=" + type +
                ", mMessage='" + message + '\'' +
                ", mThrowable=" + throwable +
                '}';
    }

    public enum Type {
        REPEAT(0),
        FALLBACK(1),
        LOAD_FAIL(2),
        EXE_FAIL(3),
        OPEN_LIB_FAIL(4),
        FIND_SYM_FAIL(5),
        UNKNOWN(6),
        MARK_FALLBACK_FAIL(7),
        CLEAR_FALLBACK_MARK_FAIL(8),
        /**
         * Both SUCCESS and NEED_NOT_FIX have negative codes, so isSuccess is true for both.
         * REPEAT's code 0 makes it neither success nor failure.
         */
        SUCCESS(-1),
        NEED_NOT_FIX(-2)
        ;

        private final int mErrorCode;

        Type(int errorCode) {
            mErrorCode = errorCode;
        }

        public final boolean isSuccess() {
            return mErrorCode < 0;
        }

        public final boolean isFail() {
            return mErrorCode > 0;
        }

        public final int getErrorCode() {
            return mErrorCode;
        }
    }
}
