package unnamed;

/**
 * Plugin "tele_conf_camera_toggle_icon_view_dt_app" of the registry; the part of the app that holds it is not in this commit.
 */
public class TeleConfCameraToggleIconViewDtApp {
}
