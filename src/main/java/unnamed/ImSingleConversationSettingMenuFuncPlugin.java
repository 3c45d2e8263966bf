package unnamed;

/**
 * Plugin "im_single_conversationSetting_menu_func_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImSingleConversationSettingMenuFuncPlugin {
}
