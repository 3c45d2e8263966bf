package unnamed;

/**
 * Plugin "im_chat_photo_browser_toContact" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatPhotoBrowserToContact {
}
