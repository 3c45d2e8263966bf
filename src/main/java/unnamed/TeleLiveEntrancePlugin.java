package unnamed;

/**
 * Plugin "tele_liveEntrance_plugin" of the registry; the part of the app that holds it is not in this commit.
 */
public class TeleLiveEntrancePlugin {
}
