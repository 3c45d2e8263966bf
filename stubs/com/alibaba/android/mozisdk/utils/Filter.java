// Stand-in for the meeting SDK's filter: keeps the targets it answers true for.
package com.alibaba.android.mozisdk.utils;

public interface Filter<T> {
    boolean filter(T target);
}
