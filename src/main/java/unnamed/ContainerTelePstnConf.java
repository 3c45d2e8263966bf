package unnamed;

/**
 * Plugin "container_tele_pstn_conf" of the registry; the part of the app that holds it is not in this commit.
 */
public class ContainerTelePstnConf {
}
