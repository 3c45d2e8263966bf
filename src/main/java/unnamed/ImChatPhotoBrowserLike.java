package unnamed;

/**
 * Plugin "im_chat_photo_browser_like" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatPhotoBrowserLike {
}
