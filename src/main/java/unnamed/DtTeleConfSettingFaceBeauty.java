package unnamed;

/**
 * Plugin "dt_tele_conf_setting_face_beauty" of the registry; the part of the app that holds it is not in this commit.
 */
public class DtTeleConfSettingFaceBeauty {
}
