package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.rpc.RequestCallback;

/**
 * An RPC callback that converts the server's model and hands the result, or the error, on to a listener.
 */
public abstract class RequestCallbackAdapter<I, O> extends RequestCallback<I> {
    private final ApiEventListener<O> listener;

    public RequestCallbackAdapter(ApiEventListener<O> listener) {
        this.listener = listener;
    }

    public abstract O convert(I idlModelObject);

    @Override
    public void onLoadSuccess(I result) {
        if (listener != null) {
            listener.onDataReceived(convert(result));
        }
    }

    @Override
    public void onException(String code, String reason, Throwable cause) {
        if (listener != null) {
            listener.onException(code, reason);
        }
    }
}
