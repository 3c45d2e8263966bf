package unnamed;

/**
 * Plugin "chat_sessionTeleConf_header" of the registry; the part of the app that holds it is not in this commit.
 */
public class ChatSessionTeleConfHeader {
}
