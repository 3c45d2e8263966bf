package unnamed;

/**
 * Plugin "home_more_qr" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeMoreQr {
}
