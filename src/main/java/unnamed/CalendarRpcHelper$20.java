package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** Passes a Void result or error on to the caller's listener. */
final class CalendarRpcHelper$20 implements ApiEventListener<Void> {
    final CalendarRpcHelper helper;
    final ApiEventListener<Void> listener;

    CalendarRpcHelper$20(CalendarRpcHelper helper, ApiEventListener<Void> listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onDataReceived(Void data) {
        if (listener != null) {
            listener.onDataReceived(data);
        }
    }

    @Override
    public void onException(String code, String reason) {
        if (listener != null) {
            listener.onException(code, reason);
        }
    }
}
