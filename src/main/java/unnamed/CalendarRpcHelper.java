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

    /** Passes a Boolean result or error on to the caller's listener. */
    static final class BooleanResultRelay implements ApiEventListener<Boolean> {
        final CalendarRpcHelper helper;
        final ApiEventListener<Boolean> listener;

        BooleanResultRelay(CalendarRpcHelper helper, ApiEventListener<Boolean> listener) {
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

    /** The RPC client's handler of a Boolean request: counts the outcome under its point and tells the result listener. */
    static final class BooleanRequestHandler implements RequestHandler<Boolean> {
        final CalendarRpcHelper helper;
        final ApiEventListener<Boolean> resultListener;
        final String point;

        BooleanRequestHandler(CalendarRpcHelper helper, ApiEventListener<Boolean> resultListener, String point) {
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

    /** Passes a Void result or error on to the caller's listener. */
    static final class VoidResultRelay implements ApiEventListener<Void> {
        final CalendarRpcHelper helper;
        final ApiEventListener<Void> listener;

        VoidResultRelay(CalendarRpcHelper helper, ApiEventListener<Void> listener) {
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

    /** The RPC client's handler of a Void request: counts the outcome under its point and tells the result listener. */
    static final class VoidRequestHandler implements RequestHandler<Void> {
        final CalendarRpcHelper helper;
        final ApiEventListener<Void> resultListener;
        final String point;

        VoidRequestHandler(CalendarRpcHelper helper, ApiEventListener<Void> resultListener, String point) {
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
}
