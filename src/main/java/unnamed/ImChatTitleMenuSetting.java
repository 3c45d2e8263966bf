package unnamed;

/**
 * Plugin "im_chat_title_menu_setting" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatTitleMenuSetting {
}
