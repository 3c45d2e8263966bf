package unnamed;

/**
 * Plugin "im_chat_add_app_ding_doc" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatAddAppDingDoc {
}
