package unnamed;

/**
 * Plugin "home_more_createOrg" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeMoreCreateOrg {
}
