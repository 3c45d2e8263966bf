package unnamed;

/**
 * Plugin "bundle_monitor_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class BundleMonitorImpl {
}
