/*
 * Provides the shared base for conference services: empty lifecycle hooks, a destroyed flag that
 * is set by onDestroy, and callback helpers that log failures under the service's class name.
 */
package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.DDLog;

public class BaseService {

    public IConfSession session;

    /**
     * Once onDestroy has set this flag, nothing in this class resets it.
     */
    public boolean destroyed;

    /**
     * Starts a service
     */
    public void onStart() {
    }

    /**
     * Destroy a service
     */
    public void onDestroy() {
        destroyed = true;
    }

    public void onStop() {

    }

    /**
     * Returns whether the service has been destroyed, logging when it has
     */
    public final boolean isDestroyed() {
        if (destroyed) {
            DDLog.b("BaseService", "service already destroyed");
        }
        return destroyed;
    }

    /**
     * If service has been destroyed then call Callback error actively and return true
     */
    public final boolean failIfDestroyed(DDCallback callback) {
        // Callers are expected to return early when this gives true, because the callback has
        // already been failed with a "service already destroyed" error.
        if (destroyed) {
            DDLog.b("BaseService", "service already destroyed");
            DDCallbackUtils.notifyFail(callback, ErrorInfo.fromReason("service already destroyed"));
        }
        return destroyed;
    }

    /**
     * Wraps the callback so that successes pass straight through, while failures are first logged
     * with the subclass's simple name and then forwarded to the original callback.
     */
    protected final <T> DDCallback<T> wrapCallback(final DDCallback<T> callback) {
        return new DDCallback<T>() {
            @Override
            public void onSuccess(T t) {
                DDCallbackUtils.notifySuccess(callback, t);
            }

            @Override
            public void onFail(ErrorInfo errorInfo) {
                String name = getServiceName();
                DDLog.b(name, StringUtils2.concat(name, " fail: ", ErrorInfo.describe(errorInfo)));
                DDCallbackUtils.notifyFail(callback, errorInfo);
            }
        };
    }

    protected String getServiceName() {
        return getClass().getSimpleName();
    }

}
