package unnamed;

/**
 * Plugin "live_player_plugin_projection" of the registry; the part of the app that holds it is not in this commit.
 */
public class LivePlayerPluginProjection {
}
