package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** Hands an RPC result or failure on to a listener, if there is one. */
public final class ApiListenerUtils {
    private ApiListenerUtils() {
    }

    public static <T> void notifyData(ApiEventListener<T> listener, T data) {
        if (listener != null) {
            listener.onDataReceived(data);
        }
    }

    public static void notifyException(ApiEventListener<?> listener, String code, String reason) {
        if (listener != null) {
            listener.onException(code, reason);
        }
    }
}
