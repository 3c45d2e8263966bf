package unnamed;

/**
 * Plugin "im_msg_kankan_pre_send_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImMsgKankanPreSendPlugin {
}
