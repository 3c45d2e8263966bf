/*
 * Keeps one setting object per key inside each session's SessionSettings manager and creates it on
 * first request. The page layout key gets its own subclass and every other key a plain
 * BooleanSetting; with no manager found, the lookup yields null.
 */
package unnamed

import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey
import java.util.concurrent.ConcurrentHashMap

/** The conference settings, kept by their session's manager while the session lasts. */
object SettingManager {

    @JvmStatic
    fun getSetting(session: IConfSession?, key: TeleSettingKey): BooleanSetting? {
        val settings = BaseConfManager.getManager(session, SessionSettings::class.java) ?: return null
        // computeIfAbsent makes concurrent first calls share one object per key.
        return settings.values.computeIfAbsent(key) { if (it == TeleSettingKey.PageLayoutMode) PageLayoutModeSetting() else BooleanSetting(it) }
    }

    val instance: SettingManager
        get() = this

    class SessionSettings : BaseConfManager() {
        val values = ConcurrentHashMap<TeleSettingKey, BooleanSetting>()
    }
}
