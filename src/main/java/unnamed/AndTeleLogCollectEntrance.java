package unnamed;

/**
 * Plugin "and_tele_log_collect_entrance" of the registry; the part of the app that holds it is not in this commit.
 */
public class AndTeleLogCollectEntrance {
}
