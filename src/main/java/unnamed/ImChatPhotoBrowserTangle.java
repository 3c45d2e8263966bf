package unnamed;

/**
 * Plugin "im_chat_photo_browser_tangle" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatPhotoBrowserTangle {
}
