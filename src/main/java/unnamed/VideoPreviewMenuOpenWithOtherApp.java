package unnamed;

/**
 * Plugin "video_preview_menu_open_with_other_app" of the registry; the part of the app that holds it is not in this commit.
 */
public class VideoPreviewMenuOpenWithOtherApp {
}
