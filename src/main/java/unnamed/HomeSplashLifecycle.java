package unnamed;

/**
 * Plugin "home_splash_lifecycle" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeSplashLifecycle {
}
