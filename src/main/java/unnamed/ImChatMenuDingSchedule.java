package unnamed;

/**
 * Plugin "im_chat_menu_ding_schedule" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatMenuDingSchedule {
}
