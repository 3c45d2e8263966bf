package unnamed;

/**
 * Plugin "exclusive_lifecycle_openPlugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class ExclusiveLifecycleOpenPlugin {
}
