package unnamed;

/**
 * Plugin "home_tabApp_config" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeTabAppConfig {
}
