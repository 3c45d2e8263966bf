package unnamed;

/**
 * Plugin "about_entry_customProtocol" of the registry; the part of the app that holds it is not in this commit.
 */
public class AboutEntryCustomProtocol {
}
