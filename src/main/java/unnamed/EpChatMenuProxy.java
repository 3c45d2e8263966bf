package unnamed;

/**
 * Plugin "ep_chat_menu_proxy" of the registry; the part of the app that holds it is not in this commit.
 */
public class EpChatMenuProxy {
}
