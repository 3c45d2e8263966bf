package unnamed

/**
 * Last step of the module's start: the cellular choices saved in settings are applied again.
 */
class ConfModuleInitializer {
    companion object {
        @JvmStatic
        fun init() {
            TeleConfMoziHelper.applyCellularInWifi(
                    DeviceProfile.isCellularInWifiEnabled(), DeviceProfile.isCellularVideoInWifiEnabled())
        }
    }
}
