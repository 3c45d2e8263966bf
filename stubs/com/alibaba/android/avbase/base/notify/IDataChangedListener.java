// Stand-in for the AV base library's data-change listener: told of each new value of what it watches.
package com.alibaba.android.avbase.base.notify;

public interface IDataChangedListener<T> {
    void onDataChanged(T data);
}
