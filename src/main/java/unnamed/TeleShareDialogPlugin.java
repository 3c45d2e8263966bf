package unnamed;

/**
 * Plugin "tele_shareDialog_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class TeleShareDialogPlugin {
}
