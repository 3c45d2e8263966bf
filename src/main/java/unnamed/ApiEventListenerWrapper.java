package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** Hands a service's answer on to the listener it wraps. */
public class ApiEventListenerWrapper<T> implements ApiEventListener<T> {
    private final ApiEventListener<T> listener;

    public ApiEventListenerWrapper(ApiEventListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onDataReceived(T data) {
        listener.onDataReceived(data);
    }

    @Override
    public void onException(String code, String reason) {
        listener.onException(code, reason);
    }

    @Override
    public void onProgress(T progress, int max) {
        listener.onProgress(progress, max);
    }
}
