// Stand-in for the maker's RPC callback base: a result goes to onLoadSuccess, a caught error to onException.
package com.alibaba.android.dingtalkbase.rpc;

import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class RequestCallback<T> implements RequestHandler<T> {

    public abstract void onLoadSuccess(T result);

    public void onException(String code, String reason, Throwable cause) {
    }

    @Override
    public void onSuccess(T result) {
        onLoadSuccess(result);
    }

    @Override
    public void caught(Exception error, Throwable cause) {
        Throwable failure = cause != null ? cause : error;
        onException(error != null ? error.getClass().getSimpleName() : null,
                failure != null ? failure.getMessage() : null, failure);
    }

    private final List<Map<String, ?>> beforeFilters = new ArrayList<>();

    /** Adds key-value pairs that go out with the request this callback answers. */
    public void addBeforeFiler(Map<String, ?> filter) {
        beforeFilters.add(filter);
    }

    public List<Map<String, ?>> getBeforeFilters() {
        return beforeFilters;
    }
}
