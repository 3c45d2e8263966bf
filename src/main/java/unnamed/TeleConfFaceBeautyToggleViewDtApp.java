package unnamed;

/**
 * Plugin "tele_conf_face_beauty_toggle_view_dt_app" of the registry; the part of the app that holds it is not in this commit.
 */
public class TeleConfFaceBeautyToggleViewDtApp {
}
