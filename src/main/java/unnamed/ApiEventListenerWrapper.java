package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** Hands a service's answer on to the listener it wraps. */
public class ApiEventListenerWrapper<T> extends ApiEventCallback<T> {
    public ApiEventListenerWrapper(ApiEventListener<T> listener) {
        super(listener);
    }
}
