package unnamed;

/**
 * Plugin "home_more_create_conv" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeMoreCreateConv {
}
