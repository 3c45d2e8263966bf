package com.alibaba.android.calendar.data.callback;

/** One result of a calendar data query (null when there is none). */
public interface SingleCallback<T> {
    void onResult(T result);
}
