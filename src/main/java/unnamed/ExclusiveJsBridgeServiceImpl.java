package unnamed;

/**
 * Plugin "exclusive_jsBridgeService_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class ExclusiveJsBridgeServiceImpl extends ExclusiveSdkOpenJsService {
}
