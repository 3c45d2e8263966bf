package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat

/** Whether the user may record minutes: recording needs the microphone. */
object FlashMinutesRecordPermission {
    @JvmStatic
    fun canRecord(): Boolean = ContextCompat.checkSelfPermission(AppContextHolder.getInstance().context,
            Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun isRecordBlocked(): Boolean = !canRecord()
}
