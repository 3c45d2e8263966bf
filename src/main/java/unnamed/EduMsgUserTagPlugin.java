package unnamed;

/**
 * Plugin "edu_msg_user_tag_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class EduMsgUserTagPlugin {
}
