package unnamed;

/**
 * Plugin "teleConf_lifecycle_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class TeleConfLifecycleImpl {
}
