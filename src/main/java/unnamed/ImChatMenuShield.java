package unnamed;

/**
 * Plugin "im_chat_menu_shield" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatMenuShield {
}
