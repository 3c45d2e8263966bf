/*
 * Answers feature-gate questions for the conference UI by reading remote config flags, session
 * config properties and device facts. Most checks are plain reads with no state. The half-fold
 * checks cache their answers in the session's localExtension map under fixed keys, so each is
 * worked out once per session. isHalfFoldSupported first reads the Samsung gate. When it is on, it
 * matches Samsung model prefixes or vivo's reflected device type; when it is off, it falls back to
 * the vivo-only checkHalfFoldDevice.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.alibaba.android.dingtalk.config.base.ConfigInterface
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface
import com.alibaba.android.dingtalk.config.base.constant.ConfigKey
import com.alibaba.android.mozisdk.SessionConfig
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.beauty.BeautyFilterConfigService
import com.alibaba.doraemon.Doraemon
import owt.conference.videoeffect.beautify.BeautyFilterFeature
import java.util.Locale

/**
 * 基础灰度开关 判断工具
 */
object GrayUtils {

    private const val TAG = "GrayUtils"

    @JvmStatic
    fun isInternalConf(): Boolean {
        return ConfigInterface.getInstance().getBoolean(ConfigKey.INTERNAL_CONF, false)
    }

    @JvmStatic
    fun isSessionHighQualityEnabled(session: IConfSession?): Boolean {
        // A null session is always false, without consulting any config.
        if (session == null) return false
        return SessionGrayHelper.isHighQualityEnabled(session.getSessionConfig())
    }

    @JvmStatic
    fun isSessionFeatureEnabled(session: IConfSession?): Boolean {
        if (session == null) return false
        return SessionGrayHelper.isFeatureEnabled(session.getSessionConfig())
    }

    /**
     * 启用 pstn， 依赖 rcs_call 开关检查
     */
    @JvmStatic
    fun isPstnEnabled(session: IConfSession?): Boolean {
        // When the server-driven flag (default true) is on, PSTN depends only on the session's
        // rcs_call setting parsed as an integer with fallback 0: "1" enables it and anything else
        // disables it. When the flag is off, a local flag with default false decides.
        val tele_conf_enable_pstn_by_server_android = GaeaConfigInterface.getInstance().getBoolean(
            "conf", "tele_conf_enable_pstn_by_server_android", true)
        if (tele_conf_enable_pstn_by_server_android) {
            return NumberParser.parseInt(SettingsUtils.getString(SessionHelper.getServerSettings(session), "rcs_call"), 0) == 1
        }
        return GaeaConfigInterface.getInstance().getBoolean("conf", "tele_conf_enable_pstn_android", false)
    }

    @JvmStatic
    fun isOccurBroadcastSending(): Boolean {
        return GaeaConfigInterface.getInstance().getBoolean("conf", "mozi_conf_occur_broadcast_sending_android", true)
    }

    @JvmStatic
    fun isMagicWindowEnabled(context: Context?, session: IConfSession?): Boolean {
        // Requires device-level support; a null session passes null flags on to WindowFlagUtils,
        // which makes the final decision.
        if (ConfFeatureFlags.isMagicWindowSupported()) {
            val deviceMagicWindowFlags = session?.getSessionConfig()?.getPropertyString(SessionConfig.GrayKey.DEVICE_MAGIC_WINDOW_FLAGS)
            return WindowFlagUtils.isMagicWindowEnabled(context, deviceMagicWindowFlags)
        }
        return false
    }

    /**
     * 是否开启美颜
     */
    @JvmStatic
    fun isBeautyFilterEnabled(session: IConfSession?): Boolean {
        // A null session or a missing service leaves the config null, and
        // BeautyFilterUtils.isEnabled decides from that.
        val beautyFilterConfigService = session?.getAPI(BeautyFilterConfigService::class.java)
        val beautyFilterConfig = beautyFilterConfigService?.getBeautyFilterConfig(BeautyFilterFeature.Race)
        return BeautyFilterUtils.isEnabled(beautyFilterConfig)
    }

    @JvmStatic
    fun isMemberSearchEnabled(session: IConfSession?): Boolean {
        val sessionConfig = session?.getSessionConfig()
        // False when the session or its config is missing; otherwise the session's member-search
        // property decides.
        return sessionConfig != null &&
            sessionConfig.getProperty(SessionConfig.GrayKey.ENABLE_MEMBER_SEARCH_FEATURE)
    }

    /**
     * 查询三星半折叠开关
     */
    @JvmStatic
    fun isSamsungHalfFoldSupported(confSession: IConfSession) : Boolean {
        // The first call for a session reads remote config (default false), logs it and stores it
        // in localExtension; later calls return the stored value.
        var supportSamsungHalfFold: Boolean? = confSession.localExtension.get(
            "support_samsung_half_fold_android") as Boolean?
        if (supportSamsungHalfFold != null) {
            return supportSamsungHalfFold
        }
        supportSamsungHalfFold =  GaeaConfigInterface.getInstance().getBoolean(
            "conf", "support_samsung_half_fold_android", false)
        ConfLogger.i(TAG, "supportSamsungHalfFold = [$supportSamsungHalfFold]")
        confSession.localExtension.put("support_samsung_half_fold_android", supportSamsungHalfFold)
        return supportSamsungHalfFold
    }

    /**
     * 查询半折叠可用情况
     */
    @JvmStatic
    fun isHalfFoldSupported(session: IConfSession?) : Boolean {
        session ?: return false
        if (isSamsungHalfFoldSupported(session)) {
            // Both branches share the support_half_fold_android key, so once an answer is stored
            // the device is not checked again.
            val ext = session.localExtension ?: return false
            var support : Boolean? = ext.get("support_half_fold_android") as Boolean?
            if (support != null) {
                return support
            }
            // Below Android R half fold is reported unsupported, and that false is cached too.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                ConfLogger.i(TAG, "supportHalfFold() params: isAndROrAbove = [false]")
                ext.put("support_half_fold_android", false)
                return false

            }
            // On Samsung devices the lowercased model is matched against the prefix list; for
            // example, a model "SM-W90x" becomes "sm-w90x" and matches "sm-w90".
            val isFoldByModel = if (DeviceUtils.isSamsungDevice()) {
                val model = com.alibaba.wireless.security.aopsdk.replace.android.os.Build.getMODEL().lowercase(Locale.getDefault())
                foldableModelList.any { StringUtils.startsWith(model, it, false) }
            } else {
                false
            }
            // A device qualifies if either test passes; the log label names vivo but holds the
            // combined result.
            support = isFoldByModel || isVivoFoldableDevice()
            ConfLogger.i(TAG, "supportHalfFold() params: isVivoFoldableDevice = [$support]")
            ext.put("support_half_fold_android", support)
            return support
        } else {
            return checkHalfFoldDevice(session)
        }
    }

    /**
     * Used when the Samsung gate is off: only vivo ROMs on Android R or later can qualify, and
     * every negative outcome is cached as well.
     */
    @JvmStatic
    private fun checkHalfFoldDevice(session: IConfSession) : Boolean {
        val ext = session.localExtension ?: return false
        var support : Boolean?
        support = ext.get("support_half_fold_android") as Boolean?
        if (support != null) {
            return support
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ConfLogger.i(TAG, "supportHalfFold() params: isAndROrAbove = [false]")
            ext.put("support_half_fold_android", false)
            return false
        }
        if (!DeviceUtils.isVivoRom()) {
            ConfLogger.i(TAG, "supportHalfFold() params: isVivoRom = [false]")
            ext.put("support_half_fold_android", false)
            return false
        }

        //供数接口:vivo FtDeviceInfo的 deviceType 是 Foldable
        support = try {
            ConfLogger.i(TAG, "supportHalfFold(): get FtDeviceInfo class.")
            // FtDeviceInfo is resolved by name at runtime, and getDeviceType is invoked as a
            // static method with a null receiver; a missing class or method ends in the catch
            // below.
            val clz = Class.forName("android.util.FtDeviceInfo")
            ConfLogger.i(TAG, "supportHalfFold(): get FtDeviceInfo class with clz = [$clz], getDeviceTypeMethod.")
            val getDeviceTypeMethod = clz.getMethod("getDeviceType")
            getDeviceTypeMethod.isAccessible = true
            val deviceType = getDeviceTypeMethod.invoke(null) as String?
            "foldable" == deviceType?.lowercase(Locale.getDefault())
        } catch (e : Exception) {
            // In debug running mode the failure is rethrown to the caller; otherwise it is logged,
            // treated as not foldable, and that false is cached.
            if (Doraemon.MODE_DEBUG == Doraemon.getRunningMode()) {
                throw e
            } else {
                ConfLogger.i(TAG, "supportHalfFold() called with: exception: msg = [${e.message}], stackTrace = [${ExceptionUtils.getStackTraceString(e)}] ")
                false
            }
        }
        ConfLogger.i(TAG, "supportHalfFold() params: isVivoFoldableDevice = [$support]")
        ext.put("support_half_fold_android", support)
        return support
    }

    /**
     * Runs the same reflection probe as checkHalfFoldDevice, without caching or the SDK check;
     * returns false on non-vivo ROMs and, outside debug mode, on any reflection failure.
     */
    private fun isVivoFoldableDevice(): Boolean {
        if (DeviceUtils.isVivoRom()) {
            try {
                ConfLogger.i(TAG, "supportHalfFold(): get FtDeviceInfo class.")
                val clz = Class.forName("android.util.FtDeviceInfo")
                ConfLogger.i(TAG, "supportHalfFold(): get FtDeviceInfo class with clz = [$clz], getDeviceTypeMethod.")
                val getDeviceTypeMethod = clz.getMethod("getDeviceType")
                getDeviceTypeMethod.isAccessible = true
                val deviceType = getDeviceTypeMethod.invoke(null) as String?
                val isVivoFoldDevice = "foldable" == deviceType?.lowercase(Locale.getDefault())
                return isVivoFoldDevice
            } catch (e: Exception) {
                if (Doraemon.MODE_DEBUG == Doraemon.getRunningMode()) {
                    throw e
                } else {
                    ConfLogger.i(TAG, "supportHalfFold() called with: exception: msg = [${e.message}], stackTrace = [${ExceptionUtils.getStackTraceString(e)}] ")
                }
            }
        }
        return false
    }

    /**
     * Lowercase model prefixes compared with the lowercased device model; the list is built on
     * first use.
     */
    private val foldableModelList: List<String> by lazy {
        listOf("sm-f9", "sm-w202", "sm-w90")
    }

}
