package unnamed;

/**
 * Plugin "im_chat_add_app_action_activities" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatAddAppActionActivities {
}
