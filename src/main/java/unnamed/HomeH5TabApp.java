package unnamed;

/**
 * Plugin "home_h5_tabApp" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeH5TabApp {
}
