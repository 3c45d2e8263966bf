package unnamed;

/**
 * Plugin "prototype_top_entry_menus" of the registry; the part of the app that holds it is not in this commit.
 */
public class PrototypeTopEntryMenus {
}
