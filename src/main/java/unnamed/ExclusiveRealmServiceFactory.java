package unnamed;

/**
 * Plugin "exclusive_realmService_factory" of the registry; the part of the app that holds it is not in this commit.
 */
public class ExclusiveRealmServiceFactory {
}
