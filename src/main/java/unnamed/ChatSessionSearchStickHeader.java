package unnamed;

/**
 * Plugin "chat_sessionSearch_stickHeader" of the registry; the part of the app that holds it is not in this commit.
 */
public class ChatSessionSearchStickHeader {
}
