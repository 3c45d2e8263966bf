package unnamed;

/**
 * Plugin "home_learn_tabApp" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeLearnTabApp {
}
