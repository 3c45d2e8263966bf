package unnamed;

/**
 * Plugin "DingKitBarManagerImpl" of the registry; the part of the app that holds it is not in this commit.
 */
public class DingKitBarManagerImpl extends DingKitBarManager {
}
