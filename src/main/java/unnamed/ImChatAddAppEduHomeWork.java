package unnamed;

/**
 * Plugin "im_chat_add_app_edu_home_work" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatAddAppEduHomeWork {
}
