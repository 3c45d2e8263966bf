package unnamed;

/**
 * Plugin "home_more_add_friend" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeMoreAddFriend {
}
