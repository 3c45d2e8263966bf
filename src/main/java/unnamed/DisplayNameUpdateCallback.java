/*
 * Receives the result of the display-name update started after a successful email bind; both
 * outcomes are only logged, and nothing is passed on to the bind caller.
 */
package unnamed;

import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;

final class DisplayNameUpdateCallback implements SDKListener {
    final BindEmailCallback outer;

    DisplayNameUpdateCallback(final BindEmailCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void onException(final AlimeiSdkException exception) {
        LogUtil.log("bindEmail, bind", exception);
        exception.printStackTrace();
    }

    @Override
    public final void onSuccess(final Object data) {
        LogUtil.log("bindEmail, AlimeiSDKProxy.getAccountApi().updateDisplayName", "onSuccess");
    }
}
