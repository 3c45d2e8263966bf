package unnamed;

/**
 * Plugin "tele_conf_choose_contact_dt_app" of the registry; the part of the app that holds it is not in this commit.
 */
public class TeleConfChooseContactDtApp {
}
