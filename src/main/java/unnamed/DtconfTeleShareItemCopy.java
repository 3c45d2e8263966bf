package unnamed;

/**
 * Plugin "dtconf_tele_share_item_copy" of the registry; the part of the app that holds it is not in this commit.
 */
public class DtconfTeleShareItemCopy {
}
