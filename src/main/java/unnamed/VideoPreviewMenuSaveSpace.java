package unnamed;

/**
 * Plugin "video_preview_menu_save_space" of the registry; the part of the app that holds it is not in this commit.
 */
public class VideoPreviewMenuSaveSpace {
}
