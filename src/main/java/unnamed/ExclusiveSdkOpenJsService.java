package unnamed;

/**
 * Plugin "exclusiveSdk_openJsService" of the registry; the part of the app that holds it is not in this commit.
 */
public class ExclusiveSdkOpenJsService {
}
