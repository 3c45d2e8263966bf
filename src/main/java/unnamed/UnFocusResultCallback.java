/*
 * Result handler for the unfocus request. Success is ignored, and a non-null failure has its
 * reason shown as a common notification.
 */
package unnamed;

import com.alibaba.android.mozisdk.utils.DDCallback;

final class UnFocusResultCallback implements DDCallback {
    @Override
    public final void onSuccess(Object o) {
    }

    @Override
    public final void onFail(ErrorInfo error) {
        if (error == null) {
            return;
        }
        NotifyManager.getInstance().commonNotify(error.reason);
    }
}
