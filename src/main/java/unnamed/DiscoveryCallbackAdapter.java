package unnamed;

import com.alibaba.android.dingtalk.alphabase.callback.IDiscovery;

/**
 * 配网回调适配
 */
public abstract class DiscoveryCallbackAdapter implements IDiscovery {

    /**
     * 失败的回调
     */
    @Override
    public void onFail(String errorCode, String errorMsg) {
    }

    /**
     * 配网成功后回调
     */
    @Override
    public void onSuccess() {
    }
}
