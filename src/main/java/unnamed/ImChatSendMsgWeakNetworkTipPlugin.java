package unnamed;

/**
 * Plugin "im_chat_send_msg_weak_network_tip_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatSendMsgWeakNetworkTipPlugin {
}
