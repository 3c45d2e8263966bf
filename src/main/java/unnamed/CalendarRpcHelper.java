package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.client.RequestHandler;

/** Relays the calendar server's answers to the app's listeners and counts each request's outcome by its monitor point. */
public final class CalendarRpcHelper {
    final java.util.Map<String, int[]> outcomes = new java.util.HashMap<>();

    /** Counts a request's success (index 0) or failure (index 1) under its point. */
    synchronized void monitor(String point, boolean success) {
        int[] counts = outcomes.get(point);
        if (counts == null) {
            counts = new int[2];
            outcomes.put(point, counts);
        }
        counts[success ? 0 : 1]++;
        CalendarLog.log(!success, "[CalendarRpcHelper] ", point, success ? " success" : " failed");
    }

    /** The RPC client's handler of a request: counts the outcome under its point and tells the listener. */
    <T> RequestHandler<T> handler(final String point, final ApiEventListener<T> listener) {
        return new RequestHandler<T>() {
            @Override
            public void onSuccess(T result) {
                monitor(point, true);
                listener.onDataReceived(result);
            }

            @Override
            public void caught(Exception error, Throwable cause) {
                monitor(point, false);
                listener.onException("-1", error != null ? error.getMessage() : String.valueOf(cause));
            }
        };
    }
}
