/*
 * Supplies OWT's gray configuration by reading the conf namespace from Gaea for Gaea-platform keys
 * and from MainModuleInterface for all others.
 */
package unnamed

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface
import com.alibaba.dingtalk.launcherbase.MainModuleInterface

import owt.base.GrayConfigProvider
import owt.base.utils.GrayField

class GrayConfigProviderImpl : GrayConfigProvider {
    /**
     * Unpacks a GrayField into key, platform and default and reuses the three-argument lookup, so
     * both entry points route the same way.
     */
    override fun getBoolean(grayField: GrayField): Boolean {
        return getBoolean(grayField.key(), grayField.platform(), grayField.defaultValue())
    }

    /**
     * Strings follow the same platform split as booleans.
     */
    override fun getString(key: String, platform: GrayField.Platform, defaultValue: String): String {
        return if (platform == GrayField.Platform.Gaea) {
            GaeaConfigInterface.getString(GaeaConfigInterface.getInstance(), "conf", key, defaultValue)
        } else {
            MainModuleInterface.getInstance().getString("conf", key, defaultValue)
        }
    }

    override fun getBoolean(key: String, platform: GrayField.Platform, defaultValue: Boolean): Boolean {
        return if (platform == GrayField.Platform.Gaea) {
            GaeaConfigInterface.getBoolean(GaeaConfigInterface.getInstance(), "conf", key, defaultValue)
        } else {
            MainModuleInterface.getInstance().getBoolean("conf", key, defaultValue)
        }
    }
}
