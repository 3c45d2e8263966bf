package unnamed;

/**
 * Plugin "im_chat_edu_chat_add_app_list" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatEduChatAddAppList {
}
