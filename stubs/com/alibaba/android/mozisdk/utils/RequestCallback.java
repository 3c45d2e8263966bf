// Stand-in for the meeting SDK's RPC answer callback: it is the RPC client's handler too, so an answer or a caught
// error reaches onLoadSuccess or onException.
package com.alibaba.android.mozisdk.utils;

import com.selrovel.idl.client.RequestHandler;

public abstract class RequestCallback<T> implements RequestHandler<T> {
    public abstract void onLoadSuccess(T result);

    public abstract void onException(String code, String reason, Throwable e);

    @Override
    public void onSuccess(T result) {
        onLoadSuccess(result);
    }

    @Override
    public void caught(Exception error, Throwable cause) {
        onException(error == null ? null : error.getClass().getSimpleName(), error == null ? null : error.getMessage(), cause);
    }
}
