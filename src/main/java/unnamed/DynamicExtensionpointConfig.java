package unnamed;

/**
 * Plugin "dynamic_extensionpoint_config" of the registry; the part of the app that holds it is not in this commit.
 */
public class DynamicExtensionpointConfig {
}
