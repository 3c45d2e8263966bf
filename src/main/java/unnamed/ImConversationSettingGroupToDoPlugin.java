package unnamed;

/**
 * Plugin "im_conversationSetting_groupToDo_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImConversationSettingGroupToDoPlugin {
}
