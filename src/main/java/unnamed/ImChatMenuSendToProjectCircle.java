package unnamed;

/**
 * Plugin "im_chat_menu_send_to_project_circle" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatMenuSendToProjectCircle {
}
