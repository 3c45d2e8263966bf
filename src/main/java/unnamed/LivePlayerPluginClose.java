package unnamed;

/**
 * Plugin "live_player_plugin_close" of the registry; the part of the app that holds it is not in this commit.
 */
public class LivePlayerPluginClose {
}
