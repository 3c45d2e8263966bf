package unnamed;

/**
 * Plugin "im_chat_menu_top" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatMenuTop {
}
