package unnamed;

/**
 * Plugin "home_more_classRoom" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeMoreClassRoom {
}
