package unnamed;

/**
 * Plugin "exclusive_nativeServiceMgr_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class ExclusiveNativeServiceMgrImpl extends ExclusiveNativeServiceManager {
}
