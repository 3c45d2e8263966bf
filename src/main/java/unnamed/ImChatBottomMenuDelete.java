package unnamed;

/**
 * Plugin "im_chat_bottom_menu_delete" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatBottomMenuDelete {
}
