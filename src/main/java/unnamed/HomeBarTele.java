package unnamed;

/**
 * Plugin "home_bar_tele" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeBarTele {
}
