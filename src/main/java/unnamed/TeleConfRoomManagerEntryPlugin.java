package unnamed;

/**
 * Plugin "tele_conf_room_manager_entry_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class TeleConfRoomManagerEntryPlugin {
}
