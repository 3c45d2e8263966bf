package unnamed;

/**
 * Plugin "dt_tele_share_conf_confirm_dialog_v3" of the registry; the part of the app that holds it is not in this commit.
 */
public class DtTeleShareConfConfirmDialogV3 {
}
