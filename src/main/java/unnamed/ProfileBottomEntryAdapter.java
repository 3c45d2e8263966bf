package unnamed;

/**
 * Plugin "profile_bottom_entry_adapter" of the registry; the part of the app that holds it is not in this commit.
 */
public class ProfileBottomEntryAdapter {
}
