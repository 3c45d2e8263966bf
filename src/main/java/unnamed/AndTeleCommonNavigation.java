package unnamed;

/**
 * Plugin "and_tele_common_navigation" of the registry; the part of the app that holds it is not in this commit.
 */
public class AndTeleCommonNavigation {
}
