package unnamed;

/**
 * Plugin "video_preview_menu_to_my_self" of the registry; the part of the app that holds it is not in this commit.
 */
public class VideoPreviewMenuToMySelf {
}
