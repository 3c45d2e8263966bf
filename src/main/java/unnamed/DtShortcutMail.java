package unnamed;

/**
 * Plugin "dt_shortcut_mail" of the registry; the part of the app that holds it is not in this commit.
 */
public class DtShortcutMail {
}
