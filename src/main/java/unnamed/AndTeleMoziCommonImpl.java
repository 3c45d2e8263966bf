package unnamed;

/**
 * Plugin "and_tele_mozi_common_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class AndTeleMoziCommonImpl {
}
