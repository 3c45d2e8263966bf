package unnamed;

/**
 * Plugin "dt_tele_conf_cloud_record" of the registry; the part of the app that holds it is not in this commit.
 */
public class DtTeleConfCloudRecord {
}
