package unnamed;

import com.alibaba.wukong.Callback;

import java.util.Map;

/**
 * The cloud config request's answer, the values by key, handed on; a failure is logged first.
 */
final class CloudConfigRpcCallback implements Callback<Map<String, String>> {
    private final Callback<Map<String, String>> callback;

    CloudConfigRpcCallback(Callback<Map<String, String>> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Map<String, String> values) {
        callback.onSuccess(values);
    }

    @Override
    public void onException(String code, String reason) {
        LiveLogger.log("getCloudConfig failed, code=", code, ", reason=", reason);
        callback.onException(code, reason);
    }
}
