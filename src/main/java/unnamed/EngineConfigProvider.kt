/*
 * Builds the EngineConfig that ConfEngine starts with. It reads limits, the beautify choice,
 * device blacklists and the audio device label from the conf configuration, falling back to engine
 * or hard-coded defaults.
 */
package unnamed

import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.EngineConfig

import owt.base.OwtClientConfig
import owt.conference.api.BeautifyStrategy

import android.text.TextUtils

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface
import com.alibaba.android.mozisdk.utils.DDLog
import com.alibaba.dingtalk.launcherbase.MainModuleInterface

internal class EngineConfigProvider : ConfEngine.IEngineConfigProvider {
    override fun createConfig(): EngineConfig {
        // The OWT client config gets its gray provider and noise model path before the engine
        // config is built.
        OwtClientConfig.get().setGrayConfigProvider(GrayConfigProviderImpl())
        val owtConfig = OwtClientConfig.get()
        NoiseModelProvider()
        owtConfig.noiseCancellationModelFilePath = NoiseModelProvider.getModelFilePath()

        // The engine's gray lookups go through GaeaGrayProvider.
        val engineConfig = EngineConfig(GaeaGrayProvider())

        DDLog.d(TeleConfMoziHelper.TAG, "[createEngineConfig] enableFetchWhenUsed")

        // Unparsable values fall back to the same defaults: 19 for the minimum OS version and 12
        // for the channel limit.
        engineConfig.minOsVersionModifyFDSize =
        NumberParser.parseInt(MainModuleInterface.getInstance()
                .getString("conf", "min_os_version_to_increase_fd", "19"), 19)
        engineConfig.maxChannelCount =
        NumberParser.parseInt(MainModuleInterface.getInstance()
                .getString("conf", "mozi_sfu_channel_limit", "12"), 12)

        // The v2p1 beautify path is preferred unless the Gaea switch is turned off.
        val beautifyStrategy =
        if (GaeaConfigInterface.getBoolean(
                        GaeaConfigInterface.getInstance(),
                        "conf",
                        "mozi_use_beautify_v2p1_android_gaea",
                        true))
        BeautifyStrategy.PreferV2P1
        else
        BeautifyStrategy.PreferV2
        engineConfig.beautifyStrategy = beautifyStrategy

        // Blacklists come as ";"-separated lists; an empty value keeps the engine default
        val defaultBlacklist = engineConfig.openslesBlacklist
        val blackList = MainModuleInterface.getInstance().getString(
                "conf",
                "mozi_opensles_blacklist", "")
        if (!TextUtils.isEmpty(blackList)) {
            // Example: "a;b;" becomes ["a", "b"]. Only trailing empty entries are dropped, so
            // "a;;b" keeps an empty middle entry.
            engineConfig.openslesBlacklist = blackList.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
        } else {
            engineConfig.openslesBlacklist = defaultBlacklist
        }

        val softDefault = engineConfig.preferSoftDecodeWhitelist
        val softList = MainModuleInterface.getInstance().getString(
                "conf", "prefer_soft_decoder_whitelist", "")
        // Follows the same rule as the OpenSL ES list, for devices that prefer software decoding.
        if (!TextUtils.isEmpty(softList)) {
            engineConfig.preferSoftDecodeWhitelist = softList.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
        } else {
            engineConfig.preferSoftDecodeWhitelist = softDefault
        }

        engineConfig.isBeautifyDefault = BeautifySettings.isDefaultOn()

        engineConfig.isReleaseRenderAwait = true

        // An empty label is passed through when nothing is configured.
        engineConfig.audioDeviceDefaultConfig = GaeaConfigInterface.getString(
                GaeaConfigInterface.getInstance(),
                "conf", "audio_device_default_config_label", "")

        return engineConfig
    }
}
