package unnamed;

import com.alibaba.android.dingtalk.alphabase.callback.IQuickConnectWifi;

/**
 * 快连Wifi回调
 */
public abstract class QuickConnectWifiAdapter implements IQuickConnectWifi {

    /**
     * 快连失败的回调
     *
     * @param ssid        连接的ssid
     * @param errorCode   错误码
     * @param errorDetail 错误信息
     */
    @Override
    public void onConnectError(String ssid , IQuickConnectWifi.ErrorCode errorCode , IQuickConnectWifi.ErrorDetail errorDetail) {
    }

    /**
     * 连接中的回调
     */
    @Override
    public void onConnecting(String ssid) {
    }

    /**
     * 扫描中的回调
     */
    @Override
    public void onScanning(String ssid) {
    }

    /**
     * 连接成功后回调
     */
    @Override
    public void onConnectSuccess(String ssid) {
    }
}
