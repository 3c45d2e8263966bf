package unnamed;

/**
 * Plugin "mini_profile_entry_pc_status" of the registry; the part of the app that holds it is not in this commit.
 */
public class MiniProfileEntryPcStatus {
}
