package unnamed;

/**
 * Plugin "home_screenLock_lifecycle" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeScreenLockLifecycle {
}
