package unnamed;

/**
 * Plugin "and_tele_alert_statistic" of the registry; the part of the app that holds it is not in this commit.
 */
public class AndTeleAlertStatistic {
}
