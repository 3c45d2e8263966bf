package unnamed;

/**
 * Plugin "home_openScheme_tabApp" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeOpenSchemeTabApp {
}
