package unnamed;

/**
 * Plugin "home_darkMode_lifecycle" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeDarkModeLifecycle {
}
