package unnamed;

/**
 * Plugin "home_vCard_lifecycle" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeVCardLifecycle {
}
