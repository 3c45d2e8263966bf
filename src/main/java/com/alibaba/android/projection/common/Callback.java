package com.alibaba.android.projection.common;

/** One result of an engine step: a value, or a failure with its code and message. */
public interface Callback {
    void success(Object value);

    void failed(int code, String msg, Throwable throwable);
}
