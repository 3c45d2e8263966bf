package unnamed;

/**
 * Plugin "tele_conf_camera_control_tab" of the registry; the part of the app that holds it is not in this commit.
 */
public class TeleConfCameraControlTab {
}
