// Stand-in for the base library's result callback.
package com.alibaba.android.dingtalkbase.utils;

public interface ISupplyListener<T> {
    void onGetResult(T result);
}
