/*
 * Writes minutes-page log lines to logcat at debug or info level, with a null message written as
 * empty.
 */
package unnamed

import android.util.Log

/** Log of the flash-minutes pages. */
object FlashMinutesLog {
    @JvmStatic
    fun log(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun info(tag: String, msg: String?) {
        Log.i(tag, msg ?: "")
    }
}
