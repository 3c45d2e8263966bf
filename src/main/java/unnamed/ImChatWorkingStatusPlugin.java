package unnamed;

/**
 * Plugin "im_chat_working_status_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatWorkingStatusPlugin {
}
