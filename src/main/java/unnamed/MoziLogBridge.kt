/*
 * Sends every SDK log message to AvLog under mozi_conf and ignores the level.
 */
package unnamed

import com.alibaba.android.mozisdk.utils.DDLog

class MoziLogBridge : DDLog.Logger {
    override fun log(level: DDLog.Logger.LogLevel, tag: String, msg: String) {
        AvLog.log("mozi_conf", tag, msg)
    }
}
