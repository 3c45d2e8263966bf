package unnamed;

/**
 * Plugin "mini_profile_entry_service_help" of the registry; the part of the app that holds it is not in this commit.
 */
public class MiniProfileEntryServiceHelp {
}
