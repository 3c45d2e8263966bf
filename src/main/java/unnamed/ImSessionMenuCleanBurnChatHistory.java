package unnamed;

/**
 * Plugin "im_session_menu_clean_burn_chat_history" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImSessionMenuCleanBurnChatHistory {
}
