package unnamed;

/**
 * Plugin "online_video_preview_menu_save_phone" of the registry; the part of the app that holds it is not in this commit.
 */
public class OnlineVideoPreviewMenuSavePhone {
}
