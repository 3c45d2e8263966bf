package unnamed;

/**
 * Plugin "chat_sessionDingKitEntrance_stickHeader" of the registry; the part of the app that holds it is not in this commit.
 */
public class ChatSessionDingKitEntranceStickHeader {
}
