package unnamed

import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey
import com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode

/** The session's page layout mode; null until one is set. */
class PageLayoutModeSetting : BooleanSetting(TeleSettingKey.PageLayoutMode) {

    @Volatile
    private var mode: LayoutMode? = null

    fun getModeOrDefault(defaultMode: LayoutMode): LayoutMode = mode ?: defaultMode

    fun setMode(mode: LayoutMode) {
        this.mode = mode
    }
}
