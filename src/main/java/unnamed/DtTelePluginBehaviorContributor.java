package unnamed;

/**
 * Plugin "dt_tele_plugin_behavior_contributor" of the registry; the part of the app that holds it is not in this commit.
 */
public class DtTelePluginBehaviorContributor {
}
