package unnamed;

/**
 * Plugin "im_chat_menu_space_link_share" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatMenuSpaceLinkShare {
}
