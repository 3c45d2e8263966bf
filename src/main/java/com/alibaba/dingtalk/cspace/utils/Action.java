package com.alibaba.dingtalk.cspace.utils;

/** A piece of work run on a value. */
public interface Action<T> {
    void onCall(T t);
}
