package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** Passes a Boolean result or error on to the caller's listener. */
final class CalendarRpcHelper$16 implements ApiEventListener<Boolean> {
    final CalendarRpcHelper helper;
    final ApiEventListener<Boolean> listener;

    CalendarRpcHelper$16(CalendarRpcHelper helper, ApiEventListener<Boolean> listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onDataReceived(Boolean data) {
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
