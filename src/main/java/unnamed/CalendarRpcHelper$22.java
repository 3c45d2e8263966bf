package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.client.RequestHandler;

/** The RPC client's handler of a Void request: counts the outcome under its point and tells the result listener. */
final class CalendarRpcHelper$22 implements RequestHandler<Void> {
    final CalendarRpcHelper helper;
    final ApiEventListener<Void> resultListener;
    final String point;

    CalendarRpcHelper$22(CalendarRpcHelper helper, ApiEventListener<Void> resultListener, String point) {
        this.helper = helper;
        this.resultListener = resultListener;
        this.point = point;
    }

    @Override
    public void onSuccess(Void result) {
        helper.monitor(point, true);
        resultListener.onDataReceived(result);
    }

    @Override
    public void caught(Exception error, Throwable cause) {
        helper.monitor(point, false);
        resultListener.onException("-1", error != null ? error.getMessage() : String.valueOf(cause));
    }
}
