package unnamed;

/**
 * Plugin "im_chat_title_menu_tele" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatTitleMenuTele {
}
