package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/**
 * An RPC callback that hands the result, error or progress on to a listener.
 */
public abstract class ApiEventCallback<T> implements ApiEventListener<T> {
    private final ApiEventListener<T> listener;

    public ApiEventCallback(ApiEventListener<T> listener) {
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
    public void onProgress(T data, int progress) {
        listener.onProgress(data, progress);
    }
}
