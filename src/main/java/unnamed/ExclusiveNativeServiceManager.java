package unnamed;

/**
 * Plugin "exclusive_nativeService_manager" of the registry; the part of the app that holds it is not in this commit.
 */
public class ExclusiveNativeServiceManager {
}
