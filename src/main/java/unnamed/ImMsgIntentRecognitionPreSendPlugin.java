package unnamed;

/**
 * Plugin "im_msg_intent_recognition_pre_send_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImMsgIntentRecognitionPreSendPlugin {
}
