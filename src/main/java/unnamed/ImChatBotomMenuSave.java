package unnamed;

/**
 * Plugin "im_chat_botom_menu_save" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatBotomMenuSave {
}
