package unnamed;

/**
 * Plugin "im_chat_menu_do_later" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatMenuDoLater {
}
