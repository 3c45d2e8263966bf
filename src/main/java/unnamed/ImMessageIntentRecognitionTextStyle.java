package unnamed;

/**
 * Plugin "im_message_intent_recognition_text_style" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImMessageIntentRecognitionTextStyle {
}
