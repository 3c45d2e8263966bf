package unnamed;

/**
 * Plugin "home_more_efficient" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeMoreEfficient {
}
