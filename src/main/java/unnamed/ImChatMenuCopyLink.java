package unnamed;

/**
 * Plugin "im_chat_menu_copy_link" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatMenuCopyLink {
}
