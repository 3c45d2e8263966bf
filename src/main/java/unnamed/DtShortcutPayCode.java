package unnamed;

/**
 * Plugin "dt_shortcut_payCode" of the registry; the part of the app that holds it is not in this commit.
 */
public class DtShortcutPayCode {
}
