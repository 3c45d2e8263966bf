package unnamed;

/**
 * Plugin "dt_tele_conf_setting_continuous_noise_suppress" of the registry; the part of the app that holds it is not in this commit.
 */
public class DtTeleConfSettingContinuousNoiseSuppress {
}
