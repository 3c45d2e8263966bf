package unnamed;

/**
 * Plugin "im_conversationSetting_menu_global_tag_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImConversationSettingMenuGlobalTagPlugin {
}
