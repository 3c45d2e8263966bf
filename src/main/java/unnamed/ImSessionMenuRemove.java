package unnamed;

/**
 * Plugin "im_session_menu_remove" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImSessionMenuRemove {
}
