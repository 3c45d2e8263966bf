package unnamed;

/**
 * Plugin "tele_conf_top_right_more_view_dt_app" of the registry; the part of the app that holds it is not in this commit.
 */
public class TeleConfTopRightMoreViewDtApp {
}
