package unnamed;

/**
 * Plugin "live_anchor_plugin_switch_barrage" of the registry; the part of the app that holds it is not in this commit.
 */
public class LiveAnchorPluginSwitchBarrage {
}
