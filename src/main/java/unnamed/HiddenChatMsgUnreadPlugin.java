package unnamed;

/**
 * Plugin "hidden_chat_msg_unread_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class HiddenChatMsgUnreadPlugin {
}
