package unnamed;

/**
 * Plugin "im_chat_menu_global_tag" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatMenuGlobalTag {
}
