package unnamed;

/**
 * Plugin "im_chat_menu_voice_translate" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatMenuVoiceTranslate {
}
