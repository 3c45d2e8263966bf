// Stand-in for the RPC client's result handler: the result, or the error that was caught.
package com.selrovel.idl.client;

public interface RequestHandler<T> {
    void onSuccess(T result);

    void caught(Exception error, Throwable cause);
}
