package unnamed;

/**
 * Plugin "live_anchor_plugin_switch_camera" of the registry; the part of the app that holds it is not in this commit.
 */
public class LiveAnchorPluginSwitchCamera {
}
