package unnamed;

/**
 * Plugin "dt_tele_conf_metting_summary" of the registry; the part of the app that holds it is not in this commit.
 */
public class DtTeleConfMettingSummary {
}
