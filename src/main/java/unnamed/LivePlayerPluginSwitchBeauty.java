package unnamed;

/**
 * Plugin "live_player_plugin_switch_beauty" of the registry; the part of the app that holds it is not in this commit.
 */
public class LivePlayerPluginSwitchBeauty {
}
