package unnamed;

/**
 * Plugin "dt_tele_conf_common_status_signal" of the registry; the part of the app that holds it is not in this commit.
 */
public class DtTeleConfCommonStatusSignal {
}
