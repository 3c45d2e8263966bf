package unnamed;

/**
 * Plugin "im_chat_menu_tans_to_doc" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatMenuTansToDoc {
}
