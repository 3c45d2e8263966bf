package unnamed;

import com.alibaba.android.mozisdk.utils.DDCallback;

/**
 * Null-safe delivery of a meeting SDK callback's result or error.
 */
public final class DDCallbackUtils {
    private DDCallbackUtils() {
    }

    public static <T> void notifySuccess(DDCallback<T> callback, T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public static void notifyFail(DDCallback<?> callback, ErrorInfo error) {
        if (callback != null) {
            callback.onFail(error);
        }
    }
}
