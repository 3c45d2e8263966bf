// Stand-in for the mail SDK's result callback: the result, or the SDK's exception.
package com.alibaba.alimei.framework;

import com.alibaba.alimei.framework.exception.AlimeiSdkException;

public interface SDKListener<T> {
    void onSuccess(T data);

    void onException(AlimeiSdkException exception);
}
