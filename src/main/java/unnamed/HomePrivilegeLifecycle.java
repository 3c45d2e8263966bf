package unnamed;

/**
 * Plugin "home_privilege_lifecycle" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomePrivilegeLifecycle {
}
