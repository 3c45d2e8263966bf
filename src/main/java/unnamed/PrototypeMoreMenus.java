package unnamed;

/**
 * Plugin "prototype_more_menus" of the registry; the part of the app that holds it is not in this commit.
 */
public class PrototypeMoreMenus {
}
