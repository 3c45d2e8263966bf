package unnamed

import com.alibaba.dingtalk.flutterinterface.FlutterFailBack

/**
 * Shared stateless callback: a failed page launch shows the generic error toast and logs the code
 * and reason.
 */
object FlutterFailureCallback : FlutterFailBack {
    override fun onFailBack(code: String?, reason: String?) {
        Notifier.getInstance().commonStringNotify(ScaleUtils.getString(R.string.unknown_error))
        Logger5.log("GroupPhoto", "start flutter page failed: " +
                "code = [${code}], reason = [${reason}]")
    }
}
