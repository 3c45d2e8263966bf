/*
 * Handles a failed Flutter page navigation by showing a generic unknown-error notice and logging
 * the returned code and reason.
 */
package unnamed

import com.alibaba.dingtalk.flutterinterface.FlutterFailBack

object FlutterFailureCallback : FlutterFailBack {
    override fun onFailBack(code: String?, reason: String?) {
        NotifyManager.getInstance().commonNotify(ScaleUtils.getString(R.string.unknown_error))
        ConfLogger.log("GroupPhoto", "start flutter page failed: " +
                "code = [${code}], reason = [${reason}]")
    }
}
