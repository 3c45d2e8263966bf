package unnamed;

/**
 * Plugin "home_default_defaultIntentProcessor" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeDefaultDefaultIntentProcessor {
}
