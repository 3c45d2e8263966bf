package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.client.RequestHandler;

/** The RPC client's handler of a Boolean request: counts the outcome under its point and tells the result listener. */
final class CalendarRpcHelper$17 implements RequestHandler<Boolean> {
    final CalendarRpcHelper helper;
    final ApiEventListener<Boolean> resultListener;
    final String point;

    CalendarRpcHelper$17(CalendarRpcHelper helper, ApiEventListener<Boolean> resultListener, String point) {
        this.helper = helper;
        this.resultListener = resultListener;
        this.point = point;
    }

    @Override
    public void onSuccess(Boolean result) {
        helper.monitor(point, true);
        resultListener.onDataReceived(result);
    }

    @Override
    public void caught(Exception error, Throwable cause) {
        helper.monitor(point, false);
        resultListener.onException("-1", error != null ? error.getMessage() : String.valueOf(cause));
    }
}
