package unnamed;

/**
 * Plugin "im_chat_concern_guider_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatConcernGuiderPlugin {
}
