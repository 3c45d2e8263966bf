package unnamed;

/**
 * Plugin "and_tele_notification_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class AndTeleNotificationPlugin {
}
