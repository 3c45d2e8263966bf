package unnamed;

/**
 * Plugin "im_chat_edu_floating_button" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatEduFloatingButton {
}
