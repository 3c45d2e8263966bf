package unnamed;

/**
 * Plugin "im_single_chat_group_switch_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImSingleChatGroupSwitchPlugin {
}
