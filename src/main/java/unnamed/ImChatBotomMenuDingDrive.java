package unnamed;

/**
 * Plugin "im_chat_botom_menu_ding_drive" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatBotomMenuDingDrive {
}
