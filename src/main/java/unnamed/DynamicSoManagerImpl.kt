/*
 * Bridges the SDK's dynamic library checks to DynamicSoManager and tracks start, success and
 * failure with TrackerUtils. Each result becomes a DDCallback success with an empty string, or a
 * failure built from the error code and message.
 */
package unnamed

import android.text.TextUtils

import com.alibaba.android.dingtalkbase.dso.DynamicSoManager
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.mozisdk.utils.IDynamicSoManager

class DynamicSoManagerImpl : IDynamicSoManager {
    override fun checkDynamicSo(soName: String?, callback: DDCallback<Any?>?) {
        // An empty name returns before any tracking or check, and the callback is not called.
        if (TextUtils.isEmpty(soName)) {
            return
        }

        TrackerUtils.track("teldso_start_" + soName)

        DynamicSoManager.getInstance().checkSo(
                soName, object : DynamicSoManager.OnDynamicSoLoadCallback {
            // Start and progress events are ignored, so only the final outcome reaches the
            // callback.
            override fun onStart() {
            }

            override fun onSuccess(`object`: Any?) {
                TrackerUtils.track("teldso_success_" + soName)

                DDCallbackUtils.notifySuccess(callback, "")
            }

            override fun onProgress(`object`: Any?, progress: Int) {
            }

            override fun onException(code: String?, message: String?) {
                TrackerUtils.track("teldso_failed_" + soName)

                val error = ErrorInfo.of(code, message)
                DDCallbackUtils.notifyFail(callback, error)
            }
        })
    }

    override fun checkDynamicSoList(soNames: List<String>?, callback: DDCallback<Any?>?) {
        // A null or empty list returns at once, with no tracking and no callback.
        if (soNames.isNullOrEmpty()) {
            return
        }

        // Tracker keys join the names with "#": for ["a", "b"] the start key is teldso_start_a#b.
        TrackerUtils.track("teldso_start_" + TextUtils.join("#", soNames))

        DynamicSoManager.getInstance().checkSoList(
                soNames, object : DynamicSoManager.OnDynamicSoLoadCallback {
            override fun onStart() {
            }

            override fun onSuccess(`object`: Any?) {
                TrackerUtils.track("teldso_success_" + TextUtils.join("#", soNames))

                DDCallbackUtils.notifySuccess(callback, "")
            }

            override fun onProgress(`object`: Any?, i: Int) {
            }

            override fun onException(statusCode: String?, statusCodeName: String?) {
                // List failures are tracked under the teldso_fail_ prefix with the same joined
                // names.
                TrackerUtils.track("teldso_fail_" + TextUtils.join("#", soNames))

                val error = ErrorInfo.of(statusCode, statusCodeName)
                DDCallbackUtils.notifyFail(callback, error)
            }
        })
    }
}
