/*
 * Answers the engine's gray switches and strings from one of two config stores, both under the
 * conf namespace.
 */
package unnamed

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface
import com.alibaba.android.mozisdk.EngineConfig
import com.alibaba.dingtalk.launcherbase.MainModuleInterface

import owt.base.utils.GrayField

internal class GaeaGrayProvider : EngineConfig.GrayProvider {
    /**
     * Gaea-platform keys are read from GaeaConfigInterface and every other platform from
     * MainModuleInterface. The caller's default is passed to whichever store is asked.
     */
    override fun getGray(key: String, platform: GrayField.Platform, defaultValue: Boolean): Boolean {
        if (platform == GrayField.Platform.Gaea) {
            return GaeaConfigInterface.getBoolean(GaeaConfigInterface.getInstance(), "conf", key, defaultValue)
        } else {
            return MainModuleInterface.getInstance().getBoolean("conf", key, defaultValue)
        }
    }

    /**
     * String values use the same platform split.
     */
    override fun getGrayString(key: String, platform: GrayField.Platform, defaultValue: String): String {
        if (platform == GrayField.Platform.Gaea) {
            return GaeaConfigInterface.getString(GaeaConfigInterface.getInstance(), "conf", key, defaultValue)
        } else {
            return MainModuleInterface.getInstance().getString("conf", key, defaultValue)
        }
    }
}
