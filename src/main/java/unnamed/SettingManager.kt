package unnamed

import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey

/** The conference settings, kept with their session while it lasts. */
object SettingManager {

    @JvmStatic
    fun getSetting(session: IConfSession?, key: TeleSettingKey): BooleanSetting? {
        val extension = session?.localExtension ?: return null
        synchronized(extension) {
            return extension.getOrPut("setting_" + key.name) { BooleanSetting(key) } as BooleanSetting
        }
    }
}
